/*
 * Stores the server's reward states: the returned IdListHolder's ids list becomes rewardStates.
 * RewardListUiRunnable then reloads that many rows on the UI thread. Failures are ignored.
 */
package com.belnedex.ui.challenge3;

import android.app.Activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.challenge.IdListHolder;

final class RewardListResponseListener implements ResponseCallback {

	final RewardAdapter owner;

	RewardListResponseListener(RewardAdapter rewardAdapter) {
		this.owner = rewardAdapter;
	}

	public void onSuccess(Response response) {
		this.owner.rewardResponse = (IdListHolder) response.getData();
		if (!this.owner.rewardStates.isEmpty()){
			this.owner.rewardStates.clear();
		}
		// After this assignment the adapter holds the response's own ids list, not a copy; the
		// previous list was cleared first.
		this.owner.rewardStates = this.owner.rewardResponse.ids;
		int size = this.owner.rewardStates.size();
		((Activity) this.owner.context).runOnUiThread(new RewardListUiRunnable(this, size));
	}

	public void onFailure(Response response, Exception ex) {
	}
}
