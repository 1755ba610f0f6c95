/*
 * Cancel-button handler for the power-purchase box built by AddPowerDialogTask. It only dismisses
 * that box and sends no request.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

class AddPowerCancelListener implements android.view.View.OnClickListener {

	final AddPowerDialogTask parent;
	private final MessageBox dialog;

	AddPowerCancelListener(AddPowerDialogTask parent, MessageBox dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
