/*
 * Replaces any open progress dialog on the panel with a new one showing message. Back presses and
 * outside touches cannot cancel it, so it has to be closed in code, for example by
 * DismissProgressRunnable.
 */
package com.belnedex.ui.bag;

import android.app.ProgressDialog;

final class ShowProgressRunnable2 implements Runnable {
	final BagTipsPanel owner;
	private final String message;

	ShowProgressRunnable2(BagTipsPanel panel, String text) {
		owner = panel;
		message = text;
	}

	@Override
	public final void run() {
		// Closing the old dialog first keeps at most one progress dialog referenced by the panel.
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
			owner.progressDialog = null;
		}
		owner.progressDialog = new ProgressDialog(owner.context2);
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setCancelable(false);
		owner.progressDialog.setMessage(message);
		owner.progressDialog.show();
	}
}
