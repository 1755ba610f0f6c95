/*
 * Success handler for the star-reward claim request built in StarRewardAdapter. It posts a
 * RewardRefreshTask to the main thread, so the adapter's list and views are updated there.
 */
package com.belnedex.ui.copy;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

class RewardRefreshHandler extends NetErrorHandler {

	final StarRewardAdapter adapter;

	RewardRefreshHandler(StarRewardAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new RewardRefreshTask(this));

	}
}
