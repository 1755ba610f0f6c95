/*
 * OK-button handler for the power-purchase box. It sends the energy request through the owner
 * panel's sweepRequest with the ids cached in GameState, then dismisses the box at once without
 * waiting for the reply.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

class AddPowerOkListener implements android.view.View.OnClickListener {

	final AddPowerDialogTask parent;
	private final MessageBox dialog;

	AddPowerOkListener(AddPowerDialogTask parent, MessageBox dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		parent.owner.sweepRequest.sendEnergyReq(GameState.cachedIdA, GameState.cachedNameB);

		dialog.dismiss();
	}

}
