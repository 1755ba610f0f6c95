/*
 * Receives the shop-list reply for MallPage: on success it shows the popup, stores the returned
 * items and posts UpdateMallViewTask to the main thread; on failure it posts ShowErrorTask with
 * the response.
 */
package com.belnedex.ui.mall;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.config.ShopItem;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class MallDataCallback implements ResponseCallback {
	final MallPage page;
	MallDataCallback(final MallPage page) {
		this.page = page;
	}
	@Override
	public final void onSuccess(final Response response) {
		this.page.pageHelper.requestShow();
		this.page.items = (ShopItem[]) response.getData();
		ContextUtil.postOnMainThread(new UpdateMallViewTask(this));
	}
	@Override
	public final void onFailure(final Response response, final Exception ex) {
		ContextUtil.postOnMainThread(new ShowErrorTask(this, response));
	}
}
