package com.belnedex.ui.smiriti;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class LoadSuccessCallback implements ResponseCallback {
	final SmiritiDialog screen;

	LoadSuccessCallback(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onSuccess(Response response) {
		// statusInfo is set on the response thread, while the view work is posted to the main thread.
		// A failure leaves the screen unchanged.
		screen.statusInfo = (Counts) response.getData();
		ContextUtil.postOnMainThread(new LoadSuccessRunnable(this));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}

}
