/*
 * Shows a full-screen WebView for account pages, loading the url extra from the starting intent or
 * a bundled error page when that extra is missing or empty. onCreate builds the view, enables
 * JavaScript, registers the javaObject bridge and the custom web and chrome clients, starts
 * loading and shows a progress dialog. The WebView sits in a static field, so onDestroy tears it
 * down only when the instance being destroyed created it. Statistics reports run on separate
 * threads, and the back key closes the screen instead of moving through page history.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import java.util.Timer;

public class AccountActivity extends Activity {

	/**
	 * Shared across instances; a newly created activity overwrites it, which is why onDestroy
	 * checks the view's context.
	 */
	public static WebView webView;
	ProgressDialog progressDialog;
	private static String tag = "AccountActivity";
	private int loadState;
	private String pageUrl = "file:///android_asset/talletec_error_page/talletec_error.html";
	/**
	 * 30000 milliseconds, that is 30 seconds.
	 */
	public long timeoutMillis = 30000;
	Timer timer;
	/**
	 * Built during field initialization and given a reference to this activity.
	 */
	Handler handler = new AccountTimeoutHandler(this);

	/**
	 * Performs the same setup steps as onCreate; requestWindowFeature has to come before
	 * setContentView, because Android rejects a window feature request once content is set.
	 */
	private void initWebView() {
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			webView = new WebView(this);

			setContentView(webView);

			Intent intent = getIntent();
			if (intent != null) {
				String urlTemp = intent.getStringExtra("url");
				// A null or empty extra keeps the default error page address.
				if (urlTemp != null && !"".equals(urlTemp)) {
					pageUrl = urlTemp;
				}
			}

			webView.getSettings().setSaveFormData(true);
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setSupportMultipleWindows(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setJavaScriptEnabled(true);

			webView.addJavascriptInterface(new AccountActivity$MyJavascriptInterface(this),
					"javaObject");
			webView.setWebViewClient(new AccountWebClient(this));
			webView.setWebChromeClient(new AccountChromeClient(this));

			webView.loadUrl(pageUrl);
			// Dismissing any earlier dialog first means only one progress dialog is open at a
			// time.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = ProgressDialog.show(AccountActivity.this, null,
					"页面加载中,请稍后...");
			webView.reload();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		try {
			// Must run before setContentView below; otherwise the request throws and the catch
			// block only prints the error.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			webView = new WebView(this);

			setContentView(webView);

			Intent intent = getIntent();
			if (intent != null) {
				String urlTemp = intent.getStringExtra("url");
				if (urlTemp != null && !"".equals(urlTemp)) {
					pageUrl = urlTemp;
				}
			}

			webView.getSettings().setSaveFormData(true);
			webView.getSettings().setSavePassword(false);
			webView.getSettings().setSupportMultipleWindows(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setJavaScriptEnabled(true);

			webView.addJavascriptInterface(new AccountActivity$MyJavascriptInterface(this),
					"javaObject");
			webView.setWebViewClient(new AccountWebClient(this));
			webView.setWebChromeClient(new AccountChromeClient(this));

			webView.loadUrl(pageUrl);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = ProgressDialog.show(AccountActivity.this, null,
					"页面加载中,请稍后...");
			webView.reload();

		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
	}

	/**
	 * Returns at once, because a StatisticsTask does the work on a newly started thread; a call
	 * coming through the page bridge is not held up by the report.
	 */
	public final void reportStatistics(Activity activity, String fromId,
			String type) {
		try {
			final String mfromId = fromId;
			final String mtype = type;
			final Activity mactivity = activity;
			new Thread(new StatisticsTask(this, mactivity, mfromId, mtype))
					.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			com.talletec.loginpayweb.util.Logger2.log(tag,
					"WebViewActivity onDestroy");
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// The context check skips teardown when the static view belongs to a newer instance,
			// so closing an older screen does not destroy a view still on display.
			if (webView != null && webView.getContext() == this) {
				webView.clearHistory();
				webView.clearCache(true);
				webView.clearFormData();
				webView.clearView();
				webView.destroy();
				// Cleared so no code keeps reaching a destroyed view through the static field.
				webView = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the cleanup, and also after a caught failure, because the try block swallows
		// exceptions.
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly rather than stepping through the WebView's history.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
