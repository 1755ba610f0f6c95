/*
 * Handles a dialog button press by closing the dialog. It then either shows consumer guide type 2
 * when binding gold is below 1, or calls the fetch request's sendFactionQuit with the cached id
 * and name from GameState and shows a transmitting toast.
 */
package com.belnedex.game.scene;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.MessageBox;

final class PromoteClickListener implements View.OnClickListener {
	final StageScene owner;
		private final MessageBox dialog;
		private final StatusInfo ticket;
		
		PromoteClickListener(StageScene scene, MessageBox msgBox, StatusInfo ii) {
			owner = scene;
			dialog = msgBox;
			ticket = ii;
		}
		
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		
		if (ticket.bindingGold < 1L) {
			ConsumerGuide.showGuideByType(2, 0);
		} else {
			owner.reqFetch.sendFactionQuit(GameState.cachedIdA, 
					GameState.cachedNameB);
			GameActivity.showToast(R.string.ts_transmiting);
		}
	}
}
