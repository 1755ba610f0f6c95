/*
 * Receives the what=1 message posted by LoginTimeoutTask and, if LoginActivity's static webView
 * exists and its progress is below 100, logs a timeout and loads the bundled error page.
 */
package com.talletec.loginpayweb.activity;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.talletec.loginpayweb.util.Logger2;

final class LoginTimeoutHandler extends Handler {
	@SuppressWarnings("unused")
	private LoginActivity activity;

	LoginTimeoutHandler(LoginActivity parent) {
	}

	@Override
	public void handleMessage(Message msg) {
		WebView aWebView = LoginActivity.webView;
		System.out.println("msg.what = "+msg.what);
		// Any other message code is printed and ignored.
		switch (msg.what) {
		case 1:
			if (aWebView != null && aWebView.getProgress() < 100) {
				Logger2.log("LoginActivity", "页面加载超时...");
				aWebView.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
			}
			break;
		}
	}
}
