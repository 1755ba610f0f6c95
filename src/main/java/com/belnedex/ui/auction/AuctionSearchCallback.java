/*
 * Handles search page responses: on success it re-enables search, appends the items, records
 * whether more may exist and advances pageNo. On failure it re-enables search and keeps more
 * marked as possible.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

import java.util.List;

final class AuctionSearchCallback extends NetErrorHandler {
	public void onSuccess(Response response) {
		page.searchButton.setClickable(true);
		List list = (List) response.getData();
		page.adapter.setHasMore(list.size() != 0); // size=0则没有更多，否则都感觉有更多。
		page.adapter.addItems(list);
		// Only a success advances pageNo, so after a failure the same page is requested again.
		page.pageNo += 1;
	}
	public void onFailure(Response response, Exception e) {
		super.onFailure(response, e);
		page.searchButton.setClickable(true);
		page.adapter.setHasMore(true);
	}
	final AuctionPage page;
	AuctionSearchCallback(AuctionPage page) {
		this.page = page;
	}
	
}
