/*
 * Callback of the settle request sent by CancelConfirmListener. Success posts SweepDismissTask to
 * close the sweep popup on the main thread; failure is ignored and the popup stays open.
 */
package com.belnedex.ui.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SweepDismissCallback implements ResponseCallback {
	
	final  SweepController owner;

	SweepDismissCallback(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new SweepDismissTask(this));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
	}
}
