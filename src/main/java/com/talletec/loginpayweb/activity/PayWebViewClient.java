/*
 * Applies the same timeout scheme to PayActivity: each page start replaces the activity's Timer
 * with one that runs PayTimeoutTask after timeoutMillis, each page finish cancels it and drops the
 * progress dialog, and load errors show the bundled error page in the activity's webView.
 */
package com.talletec.loginpayweb.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Timer;
import java.util.TimerTask;

final class PayWebViewClient extends WebViewClient {

	final PayActivity activity;
	
	PayWebViewClient(PayActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// Expects onPageStarted to have set the timer first; the dialog is nulled after dismissal
		// so a second page finish does not dismiss it again.
		activity.timer.cancel();
		activity.timer.purge();
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
			activity.progressDialog = null;
		}
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer.purge();
			activity.timer = null;
		}
		activity.timer = new Timer();
		TimerTask task = new PayTimeoutTask(this);
		activity.timer.schedule(task, activity.timeoutMillis);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		activity.webView.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			// Keeps navigation inside this view. A load exception is printed, and true is still
			// returned.
			view.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
