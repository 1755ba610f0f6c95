/*
 * Callback for the TalentRequest sent by CountConfirmListener. On success it casts the payload to
 * TalentInfo and posts ItemUseResultRunnable to the main thread with the stored id.
 */
package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.TalentInfo;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class ItemUseCallback implements ResponseCallback {
	final CountConfirmListener outer;
	/**
	 * Holds the maxCount passed at construction, which is forwarded as the id to the result
	 * runnable.
	 */
	private final int itemId;

	ItemUseCallback(CountConfirmListener listener, int id) {
		outer = listener;
		itemId = id;
	}

	@Override
	public final void onSuccess(Response response) {
		TalentInfo talent = (TalentInfo) response.getData();
		ContextUtil.postOnMainThread(new ItemUseResultRunnable(this, talent, itemId));
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
		if (response != null) {
			// The message and status are joined with no separator; for example, message "Busy" and
			// status -3 give "Busy-3".
			MessageUtils.showToast(new StringBuilder(String.valueOf(response.getMessage())).append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
		}
	}
}
