/*
 * Reply handler for the shake request. Success posts RewardResultTask with the response to the
 * main thread. Failure posts FailureTask, then falls through to NetErrorHandler's own handling.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class NetCallback extends NetErrorHandler {
	final MoneyTreeDialog2 owner;

	NetCallback(MoneyTreeDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response resp) {
		ContextUtil.postOnMainThread(new RewardResultTask(this, resp));
		com.a.a.e.a("\u6447\u94b1\u6811\u6447\u4e00\u6447", 1, 20.0);
	}

	@Override
	public final void onFailure(Response resp, Exception ex) {
		ContextUtil.postOnMainThread(new FailureTask(this));
		super.onFailure(resp, ex);
	}
}
