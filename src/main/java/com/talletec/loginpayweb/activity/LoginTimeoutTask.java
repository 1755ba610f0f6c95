/*
 * Runs on the Timer thread that LoginWebViewClient schedules at page start: it logs, replaces any
 * pending what=1 message on the activity's timeoutHandler with a fresh one, then cancels itself.
 */
package com.talletec.loginpayweb.activity;

import android.os.Message;

import com.talletec.loginpayweb.util.Logger2;

import java.util.TimerTask;

final class LoginTimeoutTask extends TimerTask {
	private LoginWebViewClient owner;
	
	LoginTimeoutTask(LoginWebViewClient parent) {
		super();
		this.owner = parent;
	}

	@Override
	public void run() {
		Logger2.log("LoginActivity", "加载超时...");
		Message message = new Message();
		message.what = 1;
		owner.activity.timeoutHandler.removeMessages(1);
		owner.activity.timeoutHandler.sendMessage(message);
		cancel();
	}
}
