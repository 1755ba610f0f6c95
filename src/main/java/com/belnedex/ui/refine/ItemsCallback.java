/*
 * Handles the item-list reply. On a non-negative status it merges new-item flags from the old list
 * into the new one, stores the new list in ItemProvider.items, and posts RefreshRunnable to redraw
 * on the main thread. Failures do nothing.
 */
package com.belnedex.ui.refine;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemList;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ItemsCallback implements ResponseCallback {
	ItemsCallback(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}

	@Override
	public final void onSuccess(Response response) {
		if (response.getStatus() < 0) {
			return;
		}
		List items = ((ItemList) response.getData()).items;
		BagPanel.getInstance();
		// The merge must run before the assignment below, while ItemProvider.items still holds the
		// old list.
		BagPanel.mergeNewFlags(ItemProvider.items, items);
		ItemProvider.items = items;
		ContextUtil.postOnMainThread(new RefreshRunnable(this));
	}

	final RefinePage page;
}
