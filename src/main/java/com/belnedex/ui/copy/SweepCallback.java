/*
 * Callback of the request that enters the sweep map. Success posts SweepResponseTask with the
 * response to the main thread; failure does nothing, so inProgress stays as it was.
 */
package com.belnedex.ui.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SweepCallback implements ResponseCallback {
	
	final  SweepController owner;

	SweepCallback(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new SweepResponseTask(this, response));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}
}
