/*
 * Handler for a pet-feed request made through a BagTipsPanel. Both outcomes refresh the trade view
 * first. On success it also advances job progress for the selected slot and posts
 * FeedResultRunnable to the UI thread. When the status is non-negative, it also reloads items,
 * player and tasks.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.utils.JobProgressUtil;

final class PetFeedResponseHandler extends NetErrorHandler {
	final BagTipsPanel owner;

	PetFeedResponseHandler(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		ItemUseData result = (ItemUseData) response.getData();
		owner.refreshTradeView();
		// This runs before the status check, so progress advances even for a negative status.
		JobProgressUtil.advanceJobByGroup(owner.selectedSlot, 1, MapController.getInstance().getMapInfo().id);
		((Activity) owner.context2).runOnUiThread(new FeedResultRunnable(this, response, result));
		if (response.getStatus() >= 0) {
			ItemProvider.getInstance().requestItems();
			PlayerProvider.getInstance().requestPlayer();
			TaskProvider.getInstance().requestTaskRefresh();
		}
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		owner.refreshTradeView();
		// The inherited network error handling runs after the view refresh.
		super.onFailure(response, exception);
	}
}
