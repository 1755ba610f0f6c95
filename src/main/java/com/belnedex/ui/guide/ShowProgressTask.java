/*
 * On the UI thread, dismisses any progress dialog NoticeManager holds. It then creates and shows a
 * new one with the given message, which a touch outside does not cancel.
 */
package com.belnedex.ui.guide;

import android.app.ProgressDialog;

/**
 * 显示进度条界面*/
final class ShowProgressTask implements Runnable {

	final NoticeManager	owner;
	private final String message;

	ShowProgressTask(NoticeManager owner, String msg) {
		this.owner = owner;
		this.message = msg;
	}

	public final void run() {
		if (owner.progressDialog != null) {
			owner.progressDialog.dismiss();
			owner.progressDialog = null;
		}
		owner.progressDialog = new ProgressDialog(owner.context);// 初始化等待窗口
		owner.progressDialog.setCanceledOnTouchOutside(false);
		owner.progressDialog.setMessage(message);
		owner.progressDialog.show();// 显示窗口
	}
}
