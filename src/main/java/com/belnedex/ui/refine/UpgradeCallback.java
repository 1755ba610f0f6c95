/*
 * Network handler for refine replies that only relays them to the main thread: success goes to
 * UpgradeRunnable and failure to ShowBuyDialogRunnable. The failure post is made before
 * NetErrorHandler's own failure handling runs.
 */
package com.belnedex.ui.refine;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class UpgradeCallback extends NetErrorHandler {
	UpgradeCallback(RefinePage page) {
		super();
		this.page = page;
	}

	@Override
	public final synchronized void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new UpgradeRunnable(this, response));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		ContextUtil.postOnMainThread(new ShowBuyDialogRunnable(this, response));
		super.onFailure(response, e);
	}

	final RefinePage page;
}
