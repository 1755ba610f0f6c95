/*
 * Receives the invite-list reply for SocialPanel and posts a SocialDataUpdater with it to the main
 * thread. It does nothing when the request fails.
 */
package com.belnedex.ui.social;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class NetResultHandler implements ResponseCallback {
	final SocialPanel outer;
	NetResultHandler(SocialPanel panel) {
		this.outer = panel;
	}
	@Override
	public final void onSuccess(Response resp) {
		ContextUtil.postOnMainThread(new SocialDataUpdater(this, resp));
	}
	@Override
	public final void onFailure(Response resp, Exception e) {
	}
}
