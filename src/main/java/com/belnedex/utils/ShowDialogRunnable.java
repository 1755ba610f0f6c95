/*
 * Builds and shows a dialog from the given builder when run. RoleCheckCallback posts it to the UI
 * thread, so creation and display both happen there.
 */
package com.belnedex.utils;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {
	private final AlertDialog.Builder builder;
	final RoleCheckCallback owner;
	ShowDialogRunnable(RoleCheckCallback owner, AlertDialog.Builder builder) {
		this.owner = owner;
		this.builder = builder;
	}

	@Override
	public void run() {
		builder.create().show();
	}
}
