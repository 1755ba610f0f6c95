/*
 * On success, posts a call to the main thread that opens the item's fete view with the reply data
 * and the item info fixed at construction. onFailure is not overridden, so failures use
 * NetErrorHandler's handling.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.EpisodeInfo;
import com.belnedex.utils.ContextUtil;

/**
 * EpisodeRequest的回调，成功后在主线程打开该物品的祭祀界面
 */
final class FeteCallback extends NetErrorHandler {
	final AbstractItem item;
	private final ItemInfo info;

	FeteCallback(AbstractItem item, ItemInfo info) {
		this.item = item;
		this.info = info;
	}

	@Override
	public final void onSuccess(final Response response) {
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
				// The cast requires the reply data to be an EpisodeInfo.
				item.showFete((EpisodeInfo) response.getData(), info);
			}
		});
	}
}
