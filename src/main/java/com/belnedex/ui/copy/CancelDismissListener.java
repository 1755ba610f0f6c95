/*
 * Cancel-button handler of the same MessageBox. It only dismisses the dialog, so no request is
 * sent and the sweep countdown goes on.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

final class CancelDismissListener implements View.OnClickListener {
	
	final  CancelSweepListener owner;

	private final MessageBox dialog;

	CancelDismissListener(CancelSweepListener listener, MessageBox messageBox) {
		this.owner = listener;
		this.dialog = messageBox;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
