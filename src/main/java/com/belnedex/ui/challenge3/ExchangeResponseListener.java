/*
 * Receives the LevelRequest answer. A status of zero or more refreshes status and items and posts
 * ExchangeSuccessRunnable to the main thread. A failed request posts ExchangeFailRunnable, which
 * reloads the rewards.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class ExchangeResponseListener implements ResponseCallback {

	final ConfirmClickListener owner;

	ExchangeResponseListener(ConfirmClickListener confirmClickListener) {
		this.owner = confirmClickListener;
	}

	public void onSuccess(Response response) {
		// A negative status posts nothing, so the screen is left unchanged.
		if (response.getStatus() >= 0) {
			StatusProvider.getInstance().requestStatus();
			
			ItemProvider.getInstance().requestItems();
			ContextUtil
					.postOnMainThread(new ExchangeSuccessRunnable(this, response));
		}
	}

	public void onFailure(Response response, Exception exception) {
		ContextUtil.postOnMainThread(new ExchangeFailRunnable(this));
	}
}
