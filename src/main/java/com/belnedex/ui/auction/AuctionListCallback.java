/*
 * On a successful selling-list response, stages the items in the tab's selling adapter, then posts
 * the adapter refresh to the main thread, where list adapters must be notified.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class AuctionListCallback extends NetErrorHandler {
	public void onSuccess(Response response) {
		tab.sellingAdapter.setPendingItems((List) response.getData());
		ContextUtil.postOnMainThread(new AuctionListNotifyRunnable(this));
	}

	final AuctionTab tab;

	AuctionListCallback(AuctionTab tab) {
		this.tab = tab;
	}

}
