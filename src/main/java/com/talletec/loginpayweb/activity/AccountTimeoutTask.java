/*
 * Timer task that posts message 1 to the owner's handler once the load timeout elapses, so the
 * error-page check runs on the handler's thread.
 */
package com.talletec.loginpayweb.activity;

import android.os.Message;

import com.talletec.loginpayweb.util.Logger;

import java.util.TimerTask;

final class AccountTimeoutTask extends TimerTask
{
	private AccountWebClient client;

	AccountTimeoutTask(AccountWebClient webClient)
	{
		this.client = webClient;
	}

	@Override
	public final void run()
	{
		Logger.log("AccountActivity", "加载超时...");
		Message message = new Message();
		message.what = 1;
		// Drops any timeout message still queued, so only one is pending at a time.
		client.owner.handler.removeMessages(1);
		client.owner.handler.sendMessage(message);
		cancel();
	}
}
