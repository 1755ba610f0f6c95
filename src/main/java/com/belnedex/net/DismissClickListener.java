/*
 * Click listener that dismisses the MessageBox it was given; NetErrorHandler attaches it to the
 * dialog's OK button.
 */
package com.belnedex.net;

import android.view.View;

import com.game.view.MessageBox;

final class DismissClickListener implements View.OnClickListener {
	final NetErrorHandler handler;
	
	private final MessageBox dialog;

	DismissClickListener(NetErrorHandler netErrorHandler, MessageBox dia) {
		this.handler = netErrorHandler;
		this.dialog = dia;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
