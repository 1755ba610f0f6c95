/*
 * Forwards WebView load progress to the owning activity's window title and progress bar while a
 * page loads.
 */
package com.talletec.loginpayweb.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * webView 显示进度条
 */
final class AccountChromeClient extends WebChromeClient
{
	private AccountActivity owner;

	AccountChromeClient(AccountActivity accountActivity)
	{
		owner = accountActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress)
	{
		owner.setTitle("Loading");
		// WebView reports progress as 0 to 100 and the window progress bar uses 0 to 10000, so a
		// progress of 45 becomes 4500.
		owner.setProgress(progress * 100);// 更新进度条
		super.onProgressChanged(view, progress);
	}
}
