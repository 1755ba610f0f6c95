/*
 * On a successful claim, shows a toast and hands the row position to ClaimUiRunnable on the UI
 * thread. A failure does nothing.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameActivity;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ClaimResponseListener implements ResponseCallback {

	final ClaimButtonListener owner;
	private final int position;

	ClaimResponseListener(ClaimButtonListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	public void onSuccess(Response response) {
		MessageUtils.showToast(R.string.junior_part_getsuccess);
		// The position is passed on so the UI step can check that row's state again.
		GameActivity.instance.runOnUiThread(new ClaimUiRunnable(this, position));
	}

	public void onFailure(Response response, Exception ex) {
	}
}
