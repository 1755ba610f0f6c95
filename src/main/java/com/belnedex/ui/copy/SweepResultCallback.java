/*
 * Callback of the finish-now request. It extracts the SessionInfo and its startTime, which
 * SweepResultTask stores as the ticket count, and posts that task to the main thread; failures are
 * ignored.
 */
package com.belnedex.ui.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.stage.SessionInfo;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SweepResultCallback implements ResponseCallback {
	
	final  SweepController owner;

	SweepResultCallback(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onSuccess(Response response) {
		final SessionInfo result = (SessionInfo) response.getData();
		final long info = result.startTime;
		ContextUtil.postOnMainThread(new SweepResultTask(this, info, result));

	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}
}
