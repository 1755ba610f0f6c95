/*
 * Handles the counter-request reply. On success the CounterResult goes to a RewardDialogUpdater on
 * the main thread. A failure with a response goes to a RewardErrorUpdater. A failure without a
 * response is ignored.
 */
package com.belnedex.ui.activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.CounterResult;
import com.belnedex.utils.ContextUtil;

final class RewardCallback implements ResponseCallback {
	RewardCallback(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	final GangFightPage activity;
	@Override
	public final  void onSuccess(Response response) {
		response.getStatus();
		CounterResult gift = (CounterResult) response.getData();
		ContextUtil.postOnMainThread(new RewardDialogUpdater(this,gift));
	}
	@Override
	public final void onFailure(Response response, Exception e) {
		if(response!=null){
			ContextUtil.postOnMainThread(new RewardErrorUpdater(this,response));
		}
	}
}
