package com.talletec.loginpayweb.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * Runs on the Timer thread: drops any queued timeout, posts a single what=1 message, then cancels
 * this task.
 */
final class PayTimeoutTask extends TimerTask {
	private PayWebViewClient owner;
	PayTimeoutTask(PayWebViewClient parent) {
		super();
		this.owner = parent;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		owner.activity.timeoutHandler.removeMessages(1);
		owner.activity.timeoutHandler.sendMessage(message);
		cancel();
	}
}
