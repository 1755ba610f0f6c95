/*
 * Response callback that, on success, posts a PetInfoDialogShower carrying the response to the
 * main thread. Failures are ignored.
 */
package com.belnedex.ui.petfusion;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FusionInfoListener implements ResponseCallback {
	final PetFusionPanel host;

	FusionInfoListener(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new PetInfoDialogShower(this, response));
	}

	@Override
	public final void onFailure(final Response response, final Exception e) {}
}
