/*
 * On success, stores the response data as the panel's PetData and posts FusionListUpdater to the
 * main thread, which reads it. On failure, posts FusionErrorRestorer to make the pet and select
 * buttons clickable again.
 */
package com.belnedex.ui.petfusion;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FusionListListener implements ResponseCallback {
	final PetFusionPanel host;

	FusionListListener(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final synchronized void onSuccess(Response response) {
		host.petData = (PetData) response.getData();

		ContextUtil.postOnMainThread(new FusionListUpdater(this));
	}

	@Override
	public final void onFailure(final Response response, final Exception e) {
		ContextUtil.postOnMainThread(new FusionErrorRestorer(this));
	}
}
