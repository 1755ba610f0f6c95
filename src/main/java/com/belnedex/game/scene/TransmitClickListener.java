/*
 * Handles a dialog button press by closing the dialog. It then shows consumer guide type 13 when
 * cash gift is under 4, and otherwise sends a mode-2 boss revive request for the current map.
 */
package com.belnedex.game.scene;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

/**
 * listener
 */
final class TransmitClickListener implements View.OnClickListener {
	final StageScene owner;
		private final MessageBox dialog;
		private final StatusInfo ticket;
		
		TransmitClickListener(StageScene scene, MessageBox msgBox, StatusInfo ii) {
			owner = scene;
			dialog = msgBox;
			ticket = ii;
		}
		
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		
		// For example, a cash gift of 3 shows the guide, while 4 sends the request.
		if (ticket.cashGift < 4L) {
			ConsumerGuide.showGuideByType(13, 0);
		} else {
			owner.reqBoss.requestBossRevive(owner.owner.getCurrentMapId(), 2);
			GameActivity.showToast(R.string.ts_transmiting);
		}
	}
}
