/*
 * Passes a successful random-name response, together with the name field, to RandomNameApplyTask
 * on the Activity's UI thread. Failures are left to what NetErrorHandler does.
 */
package com.belnedex.ui.guide;

import android.app.Activity;
import android.widget.EditText;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * 随机名字的回调方法
 */
final class RandomNameCallback extends NetErrorHandler {
	final RandomNameClickListener	owner;
	private final EditText				input;

	RandomNameCallback(RandomNameClickListener owner, EditText input) {
		this.owner = owner;
		this.input = input;
	}

	public final void onSuccess(Response response) {
		((Activity) owner.owner.context).runOnUiThread(new RandomNameApplyTask(this, response,
				this.input));
	}
}
