/*
 * Callback of the quick sweep request sent by startSweep. Success copies the SessionInfo's count
 * and startTime and posts SweepStartTask; failure only clears inProgress.
 */
package com.belnedex.ui.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.stage.SessionInfo;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SweepStartCallback implements ResponseCallback {
	
	final  SweepController owner;

	SweepStartCallback(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onSuccess(Response response) {
		final SessionInfo info = (SessionInfo) response.getData();
		final int count = info.count;
		final long startTime = info.startTime;
		ContextUtil.postOnMainThread(new SweepStartTask(this, info, count, startTime));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		this.owner.inProgress = false;
	}
}
