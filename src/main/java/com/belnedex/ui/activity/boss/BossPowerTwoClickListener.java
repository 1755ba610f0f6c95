/*
 * Click handler that asks for boss mode 2 on the current map when the panel's damage is positive,
 * showing a progress toast first; otherwise it shows the cannot-power toast.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BossPowerTwoClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		if (panel.rankInfo.damage > 0) {
			GameActivity.showToast(R.string.netting);
			// Mode 2 is what separates this button from the first power button, which sends 1.
			panel.powerUpRequest.requestBossMode(2,
					MapController.getInstance().getCurrentMapId());
		} else {
			MessageUtils.showToast(R.string.boss_cantpower);
		}
	}

	final RankPanel panel;

	BossPowerTwoClickListener(RankPanel panel) {
		this.panel = panel;
	}

}
