/*
 * Click handler that asks the server for the boss reward on the current map, but only when the
 * panel's recorded damage is positive; otherwise it shows the cannot-ghost toast.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BossGhostClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		if (panel.rankInfo.damage > 0) {

			// The progress toast goes up before the request is sent, so the player sees feedback
			// while waiting.
			GameActivity.showToast(R.string.netting);
			panel.fightRequest.requestBossReward(MapController.getInstance()
					.getCurrentMapId());
		} else {
			MessageUtils.showToast(R.string.boss_cantghost);
		}
	}

	final RankPanel panel;

	BossGhostClickListener(RankPanel panel) {
		this.panel = panel;
	}

}
