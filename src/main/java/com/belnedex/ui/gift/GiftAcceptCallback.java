/*
 * Handles the reply to the gift claim sent by GiftPreviewClickListener. A non-negative status
 * refreshes the item and status providers, shows the success toast and asks the adapter for fresh
 * gift status. A negative status or a failed request shows the not-yet toast instead.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class GiftAcceptCallback implements ResponseCallback {
	final GiftAdapter owner;
	GiftAcceptCallback(GiftAdapter giftAdapter0) {
		owner = giftAdapter0;
	}

	public final void onSuccess(Response response) {
		if (response.getStatus() >=0) {
			ItemProvider.getInstance().requestItems();
			StatusProvider.getInstance().requestStatus();
			MessageUtils.showToast(owner.context.getString(R.string.ts_access_success), Toast.LENGTH_SHORT, 0);
			owner.requestGifts();
		} else {
			MessageUtils.showToast(owner.context
					.getString(R.string.ts_time_noup_get), Toast.LENGTH_SHORT, 0);
		}
		// Both outcomes reset the adapter's status and clear GiftView's busy flag, so neither
		// stays set after any reply.
		owner.status = 0;
		GiftView.getInstance().busy = false;
	}

	@Override
	public void onFailure(Response response, Exception exception) {
		MessageUtils.showToast(owner.context
				.getString(R.string.ts_time_noup_get), Toast.LENGTH_SHORT, 0);
		owner.status = 0;
		GiftView.getInstance().busy = false;
	}
	
}
