/*
 * Closes the panel's progress dialog if one is open and clears the field, so a second run does
 * nothing.
 */
package com.belnedex.ui.bag;

final class DismissProgressRunnable implements Runnable {
	final BagTipsPanel owner;

	DismissProgressRunnable(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void run() {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
			owner.progressDialog = null;
		}
	}
}
