/*
 * On success, stores the response data as the panel's FusionResultResponse and posts
 * FusionSuccessShower to the main thread to show it. Failures are ignored.
 */
package com.belnedex.ui.petfusion;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FusionResultListener implements ResponseCallback {
	final PetFusionPanel host;

	FusionResultListener(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void onSuccess(Response response) {
		host.fusionResult = (FusionResultResponse) response.getData();

		ContextUtil.postOnMainThread(new FusionSuccessShower(this));
	}

	@Override
	public final void onFailure(final Response response, final Exception e) {}
}
