/*
 * Replaces the item page adapter's items with the list from a successful response, then posts the
 * redraw to the main thread through ItemListNotifyRunnable.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ItemListCallback extends NetErrorHandler {
	public void onSuccess(Response response) {
		page.adapter.setItems((List) response.getData());
		ContextUtil.postOnMainThread(new ItemListNotifyRunnable(this));
	}

	final ItemListPage page;

	ItemListCallback(ItemListPage page) {
		this.page = page;
	}

}
