/*
 * Click handler that asks for boss mode 1 on the current map when the panel's damage is positive,
 * showing a progress toast first; otherwise it shows the cannot-power toast.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BossPowerClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

		if (panel.rankInfo.damage > 0) {
			GameActivity.showToast(R.string.netting);
			// Mode 1 is what separates this button from the second power button, which sends 2.
			panel.powerUpRequest.requestBossMode(1,
					MapController.getInstance().getCurrentMapId());
		} else {
			MessageUtils.showToast(R.string.boss_cantpower);
		}
	}

	final RankPanel panel;

	BossPowerClickListener(RankPanel panel) {
		this.panel = panel;
	}

}
