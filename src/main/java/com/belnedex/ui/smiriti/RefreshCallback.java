/*
 * Callback whose success posts RefreshRunnable to the main thread and ignores the reply data. A
 * failure leaves the screen unchanged.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RefreshCallback implements ResponseCallback {
	final SmiritiDialog screen;

	RefreshCallback(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new RefreshRunnable(this));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}

}
