/*
 * Reads the first-recharge status from the reply and posts a RechargeStatusRunnable to the main
 * thread to relabel the button; failures change nothing.
 */
package com.belnedex.ui.gift;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;

/** 充值状态 */
final class RechargeStatusCallback implements ResponseCallback {

	final GiftView owner;

	// 构造函数
	RechargeStatusCallback(GiftView owner,  CButton rechargeButton) {
		this.owner = owner;
		button = rechargeButton;
	}

	private final CButton button;

	@Override
	final public void onSuccess(Response response) {
		// The cast unboxes the data, so the reply must carry a non-null Integer.
		int status = (Integer) response.getData();
		ContextUtil.postOnMainThread(new RechargeStatusRunnable(this, status, button));
	}

	@Override
	final public void onFailure(Response response, Exception e) {

	}

}
