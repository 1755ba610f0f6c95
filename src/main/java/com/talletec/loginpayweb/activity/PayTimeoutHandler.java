/*
 * On a what=1 message from PayTimeoutTask, loads the bundled error page into PayActivity's webView
 * if that view exists and its progress is still below 100.
 */
package com.talletec.loginpayweb.activity;

import android.os.Handler;
import android.os.Message;

final class PayTimeoutHandler extends Handler {
	private PayActivity activity;

	PayTimeoutHandler(PayActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.webView != null && activity.webView.getProgress() < 100) {
				activity.webView.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
			}
			break;
		}
	}
	
}
