/*
 * Shows a progress dialog with the given message and no cancel on outside touch. Any existing
 * dialog is dismissed first.
 */
package com.belnedex.ui.bag;

import android.app.ProgressDialog;

/*
 * 显示加载进度对话框的任务，先关闭已有的对话框，再显示一个不可点击外部取消的新对话框。
 */
final class BagShowProgressTask implements Runnable {
	final BagPanel bag;
	private final String message;

	BagShowProgressTask(BagPanel panel, String text) {
		this.bag = panel;
		this.message = text;
	}

	@Override
	public final void run() {
		// Dismissing the old dialog first keeps at most one dialog in progressDialog, and
		// BagDismissProgressTask closes the same one.
		if (this.bag.progressDialog != null) {
			this.bag.progressDialog.dismiss();
			this.bag.progressDialog = null;
		}

		this.bag.progressDialog = new ProgressDialog(BagPanel.appContext);
		this.bag.progressDialog.setCanceledOnTouchOutside(false);
		this.bag.progressDialog.setMessage(this.message);
		this.bag.progressDialog.show();
	}
}
