/*
 * Keeps a per-page load timeout for LoginActivity: onPageStarted replaces the activity's Timer
 * with a new one that runs LoginTimeoutTask after timeoutMillis, and onPageFinished cancels it and
 * closes the progress dialog. Load errors and timeouts both put the bundled error page into the
 * static LoginActivity.webView, and every link is loaded in that same view.
 */
package com.talletec.loginpayweb.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talletec.loginpayweb.util.Logger2;

import java.util.Timer;
import java.util.TimerTask;

final class LoginWebViewClient extends WebViewClient {
	final LoginActivity activity;
	
	LoginWebViewClient(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	
	@Override
	public void onPageFinished(WebView view, String url) {
		Logger2.log("LoginActivity", "页面加载完成...");
		// Expects onPageStarted to have created the timer; cancelling an already cancelled Timer
		// has no effect, so the next page start can cancel it again.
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
		// Replaces the Timer instead of reusing it, because a cancelled Timer cannot schedule new
		// tasks.
		if (activity.timer != null) {
			activity.timer.cancel();
			activity.timer.purge();
			activity.timer = null;
		}
		activity.timer = new Timer();
		TimerTask task = new LoginTimeoutTask(this);
		activity.timer.schedule(task, activity.timeoutMillis);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Logger2.log("LoginActivity", "页面加载错误...");
		LoginActivity.webView.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			Logger2.log("LoginActivity", "加载一个新的URl =" + url);
			// Keeps every navigation in the shared webView. A load exception is printed, and true
			// is still returned.
			LoginActivity.webView.loadUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
