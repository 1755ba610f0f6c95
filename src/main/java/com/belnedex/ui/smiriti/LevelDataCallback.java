/*
 * Callback for the second-pick request. On success it passes the reply's Margins to
 * LevelDataRunnable on the main thread.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class LevelDataCallback implements ResponseCallback {
	final SmiritiDialog screen;

	LevelDataCallback(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onSuccess(Response response) {
		Margins data = (Margins) response.getData();
		ContextUtil.postOnMainThread(new LevelDataRunnable(this, data));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// Marks the second slot empty and puts initFlag back to 2, so the next pick retries the
		// second slot.
		screen.secondSlotFilled = false;
		SmiritiDialog.initFlag = 2;
	}
}
