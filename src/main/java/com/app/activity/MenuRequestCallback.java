/*
 * Network callback for a bonus check on MenuActivity. On success, a bonusId of zero passes the
 * check; any other value shows the bonus text with an OK action that exits. On failure, the base
 * handler runs first, then a server-error dialog offers retry, which calls reportDeviceInfo again,
 * or cancel, which exits.
 */
package com.app.activity;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.BonusResult;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class MenuRequestCallback extends NetErrorHandler {
	@Override
	public final void onSuccess(Response response) {
		BonusResult result = (BonusResult) response.getData();
		if (result.bonusId == 0)
			MenuActivity.onCheckPassed(activity);
		else
			MessageUtils.showDialog(this.activity, result.bonusText, new OkRunnable(this), null);
	}
	@Override
	public final void onFailure(Response response, Exception throwable) {
		super.onFailure(response, throwable);
		MessageUtils.showDialog(this.activity, activity.getString(R.string.ts_server_error), new RetryRunnable(this), new CancelRunnable(this));
	}
	MenuRequestCallback(MenuActivity activity) {
		super();
		this.activity = activity;
	}
	final MenuActivity activity;
}
