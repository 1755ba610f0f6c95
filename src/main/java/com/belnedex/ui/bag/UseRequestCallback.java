/*
 * When the request succeeds, hands the reply's ItemUseData to the item's reward display on the
 * main thread. Failures use the inherited NetErrorHandler handling.
 */
package com.belnedex.ui.bag;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.utils.ContextUtil;

/**
 * ItemPriceReq的回调，成功后在主线程显示领取到的奖励
 */
final class UseRequestCallback extends NetErrorHandler {
	final AbstractItem item;

	UseRequestCallback(AbstractItem item) {
		this.item = item;
	}

	@Override
	public final void onSuccess(final Response response) {
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
				item.showGetThings((ItemUseData) response.getData());
			}
		});
	}
}
