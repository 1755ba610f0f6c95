/*
 * Receives the activity choice list. On success it stores the id count in ActivityView.itemCount
 * and posts a SetAdapterTask, because Android views must be changed on the main thread.
 */
package com.belnedex.ui.activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.gang.ChoiceList;
import com.belnedex.utils.ContextUtil;

final class ListCallback implements ResponseCallback {
	final ActivityView owner;

	ListCallback(ActivityView instance) {
		this.owner = instance;
	}

	@Override
	public final void onSuccess(Response response) {
		ActivityView.itemCount = ((ChoiceList) response.getData()).ids.size();
		final ChoiceList choiceList = (ChoiceList) response.getData();
		ContextUtil.postOnMainThread(new SetAdapterTask(this, choiceList));
	}

	@Override
	public final void onFailure(Response response, Exception exception) {
	}
}
