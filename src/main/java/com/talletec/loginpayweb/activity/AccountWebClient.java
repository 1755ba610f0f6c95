/*
 * Drives the page-load lifecycle for the account WebView. Each page start arms a one-shot timeout
 * on the owner's Timer. Each finish cancels that timeout and dismisses the owner's progress
 * dialog. Load errors and timeouts switch to the bundled error page. Every link is loaded into the
 * static AccountActivity.webView. The owner's timer, progressDialog and timeoutMillis are shared
 * state that this client reads and replaces.
 */
package com.talletec.loginpayweb.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talletec.loginpayweb.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * WebView内容显示。
 */
final class AccountWebClient extends WebViewClient
{
	final AccountActivity owner;

	AccountWebClient(AccountActivity accountActivity)
	{
		owner = accountActivity;
	}

	/**
	 * 加载完成后。
	 */
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		Logger.log("AccountActivity", "页面加载完成...");
		// Relies on onPageStarted having created the timer. Cancelling it stops the pending
		// timeout, so the timeout cannot swap a finished page for the error page.
		owner.timer.cancel();
		owner.timer.purge();
		if (owner.progressDialog != null)
		{
			owner.progressDialog.dismiss();
			owner.progressDialog = null;
		}
		super.onPageFinished(view, url);
	}

	/**
	 * 开始加载。
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap icon)
	{
		super.onPageStarted(view, url, icon);

		if (null != owner.timer)
		{
			owner.timer.cancel();
			owner.timer.purge();
			owner.timer = null;
		}
		// A cancelled Timer can never schedule again, so each page start needs a new Timer.
		owner.timer = new Timer();
		TimerTask task = new AccountTimeoutTask(this);
		owner.timer.schedule(task, owner.timeoutMillis);
	}

	/**
	 * 加载出错。
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl)
	{
		Logger.log("AccountActivity", "页面加载错误...");
		AccountActivity.webView.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/**
	 * 重定向url加载。
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		try
		{
			Logger.log("AccountActivity", "加载一个新的URl =" + url);
			AccountActivity.webView.loadUrl(url);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// Returning true tells WebView the app handled the URL, and the URL was already loaded
		// into the same view above.
		return true;
	}
}
