/*
 * Runnable that refreshes the rank panel from its current rankInfo. It stages and publishes the
 * list data, then fills in the player's rank, power-up rate and damage line.
 */
package com.belnedex.ui.activity.boss;

import com.belnedex.uc.R;

final class BossUpdateTask implements Runnable {

	@Override
	public void run() {
		RankPanel panel = callback.panel;
		// setData only stages the data; the notifyDataSetChanged call that follows makes it
		// visible.
		panel.rankAdapter.setData(panel.rankInfo);
		panel.rankAdapter.notifyDataSetChanged();
		// A negative rank shows the not-ranked string instead of a number.
		panel.topRankText.setText(panel.rankInfo.rank < 0 ? panel.context
				.getResources().getString(R.string.buzaipaiminglei)
				: panel.rankInfo.rank + "");
		panel.powerUpText.setText(panel.rankInfo.rate + "%");
		String auxStr = "";

		// Uses the same formatting as the adapter rows: above 10000 whole ten-thousands, otherwise
		// two decimals.
		if (panel.rankInfo.damage > 10000) {
			auxStr = panel.rankInfo.damage / 10000
					+ panel.context.getResources().getString(R.string.wan);
		} else {
			auxStr = String.format("%1$.2f", (float) panel.rankInfo.damage
					/ 10000)
					+ panel.context.getResources().getString(R.string.wan);
		}
		// The share is truncated to a whole percent of total.
		String rate = (int) (((float) panel.rankInfo.damage / panel.rankInfo.total) * 100)
				+ "%";
		String str = String.format(
				panel.context.getString(R.string.boss_damage), auxStr, rate);
		panel.damageText.setText(str);
	}

	final RankInfoCallback callback;

	BossUpdateTask(RankInfoCallback callback) {
		this.callback = callback;
	}

}
