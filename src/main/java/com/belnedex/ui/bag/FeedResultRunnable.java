/*
 * UI-thread follow-up to a pet-feed response, posted by PetFeedResponseHandler. It always hides
 * the owning panel first.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.utils.MessageUtils;

final class FeedResultRunnable implements Runnable {
	final PetFeedResponseHandler parent;
	private final Response response;
	private final ItemUseData result;

	FeedResultRunnable(PetFeedResponseHandler handler, Response response, ItemUseData result) {
		parent = handler;
		this.response = response;
		this.result = result;
	}

	@Override
	public final void run() {
		parent.owner.hide();
		// A negative status means failure, and the server's message is shown as a toast.
		if (response.getStatus() < 0) {
			MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
			return;
		}
		if (result.items != null) {
			result.items.size();
		}
	}
}
