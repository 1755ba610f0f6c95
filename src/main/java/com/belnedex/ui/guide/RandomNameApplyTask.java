/*
 * Runs on the UI thread after a random-name request succeeds. It stores the returned name array on
 * NoticeManager and puts its first entry into the input.
 */
package com.belnedex.ui.guide;

import android.widget.EditText;

import com.belnedex.net.Response;

/**
 * 应用随机产生的名字
 */
final class RandomNameApplyTask implements Runnable {
	final RandomNameCallback	owner;
	private final Response		response;
	private final EditText		input;

	RandomNameApplyTask(RandomNameCallback owner, Response response, EditText input) {
		this.owner = owner;
		this.response = response;
		this.input = input;
	}

	public final void run() {
		owner.owner.owner.names = (String[]) this.response.getData();
		this.input.setText(owner.owner.owner.names[0]);
	}
}
