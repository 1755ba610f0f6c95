/*
 * Closes the panel's progress dialog if there is one and nulls the field, so a second run does
 * nothing.
 */
package com.belnedex.ui.bag;

/*
 * 关闭加载进度对话框的任务。
 */
final class BagDismissProgressTask implements Runnable {
	final BagPanel bag;

	BagDismissProgressTask(BagPanel panel) {
		this.bag = panel;
	}

	@Override
	public final void run() {
		if (this.bag.progressDialog != null) {
			this.bag.progressDialog.dismiss();
			this.bag.progressDialog = null;
		}
	}
}
