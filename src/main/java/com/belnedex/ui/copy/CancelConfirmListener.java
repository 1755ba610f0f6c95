/*
 * OK-button handler of the cancel-sweep MessageBox built by CancelSweepListener. It sends the
 * settle request through SweepController.cancelRequest, whose reply reaches SweepDismissCallback,
 * then closes the dialog.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

final class CancelConfirmListener implements View.OnClickListener {
	
	final  CancelSweepListener owner;

	private final MessageBox dialog;

	CancelConfirmListener(CancelSweepListener listener, MessageBox messageBox) {
		this.owner = listener;
		this.dialog = messageBox;
	}

	@Override
	public final void onClick(View v) {
		this.owner.owner.cancelRequest.sendDungeonSettleReq(GameState.cachedIdA, GameState.cachedNameB);
		this.dialog.dismiss();
	}
}
