/*
 * Handles a dialog button press. It closes the dialog first, then either shows consumer guide type
 * 2 or sends a mode-1 boss revive request for the current map with a transmitting toast.
 */
package com.belnedex.game.scene;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class ExchangeClickListener implements View.OnClickListener {
	final StageScene owner;
		private final MessageBox dialog;
		private final StatusInfo ticket;
		
		ExchangeClickListener(StageScene scene, MessageBox msgBox, StatusInfo ii) {
			owner = scene;
			dialog = msgBox;
			ticket = ii;
		}
		
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		
		// For example, a binding gold balance of 0 shows the guide, while 1 or more sends the
		// request.
		if (ticket.bindingGold < 1L) {
			ConsumerGuide.showGuideByType(2, 0);
		} else {
			owner.reqBoss.requestBossRevive(owner.owner.getCurrentMapId(), 1);
			GameActivity.showToast(R.string.ts_transmiting);
		}
	}
}
