/*
 * Closes the error dialog raised by SellRequestCallback and posts a TabSelectTask for the current
 * auction panel to the main thread.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.game.view.MessageBox;
import com.belnedex.utils.ContextUtil;

final class ErrorDialogClickListener implements View.OnClickListener {
	final SellRequestCallback callback;
	private final MessageBox dialog;

	ErrorDialogClickListener(SellRequestCallback callback, MessageBox dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		AuctionPanel panel = AuctionPanel.instance;
		ContextUtil.postOnMainThread(new TabSelectTask(panel));
	}
}
