/*
 * Dismisses NoticeManager's progress dialog and clears the field, and does nothing when no dialog
 * is held.
 */
package com.belnedex.ui.guide;

/**
 * 隐藏等待界面
 */
final class HideProgressTask implements Runnable {
	final NoticeManager	owner;

	HideProgressTask(NoticeManager owner) {
		this.owner = owner;
	}

	public final void run() {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
			owner.progressDialog = null;
		}
	}
}
