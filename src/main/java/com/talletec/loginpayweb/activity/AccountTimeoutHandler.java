/*
 * Runs on the handler's thread when the load timeout message arrives. If the static
 * AccountActivity.webView exists and is still below full progress, it replaces the page with the
 * bundled error page.
 */
package com.talletec.loginpayweb.activity;

import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.talletec.loginpayweb.util.Logger;

/**
 * 作用：Handler类实现线程间的消息传送
 */
final class AccountTimeoutHandler extends Handler
{

	private AccountActivity owner;

	AccountTimeoutHandler(AccountActivity loginActivity)
	{
	}

	/**
	 * 重写handleMessage，加载超时时显示错误页面。
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		WebView wv = AccountActivity.webView;

		System.out.println("msg.what = " + msg.what);
		switch (msg.what)
		{
		// Only message 1 is acted on, and any other what value is ignored. A page that reached 100
		// before the message was handled is left alone.
		case 1:
			// 如果progress小于100,标识还没加载完
			if (wv != null && wv.getProgress() < 100)
			{
				Logger.log("AccountActivity", "页面加载超时...");
				wv.loadUrl("file:///android_asset/talletec_error_page/talletec_error.html");
			}
			break;
		}
	}
}
