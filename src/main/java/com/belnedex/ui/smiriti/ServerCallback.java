/*
 * Callback for the first-pick item-info request. On success it posts ServerResponseRunnable with
 * the reply to the main thread.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ServerCallback implements ResponseCallback {
	final SmiritiDialog screen;

	ServerCallback(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new ServerResponseRunnable(this, response));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// Marks the first slot empty and returns initFlag to 1, so the next pick retries the first
		// slot.
		screen.firstSlotFilled = false;
		SmiritiDialog.initFlag = 1;
	}
}
