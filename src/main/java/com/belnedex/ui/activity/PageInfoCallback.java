/*
 * Handles the rank-list reply. On success the RankResult is handed to a PageInfoUpdater on the
 * main thread. On failure only status -4508 does anything: it posts a PageInfoErrorUpdater. Other
 * statuses and a null response are ignored.
 */
package com.belnedex.ui.activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.RankResult;
import com.belnedex.utils.ContextUtil;

final class PageInfoCallback implements ResponseCallback {
	PageInfoCallback(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	final GangFightPage activity;
	@Override
	public final  void onSuccess(Response response) {
		final RankResult result=(RankResult)response.getData();
		ContextUtil.postOnMainThread(new PageInfoUpdater(this,result));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		if(response!=null){
			int status =response.getStatus();
			switch(status){
			case -4508:
				ContextUtil.postOnMainThread(new PageInfoErrorUpdater(this));
				break;
			}
		}
	}

}
