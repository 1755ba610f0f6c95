/*
 * Network callback for the progress request. On success it casts the response data to a
 * ProgressGroup and posts a RewardUpdater to the main thread. On failure it posts a ClickDisabler
 * first and then passes the error to the base handler.
 */
package com.belnedex.ui.gift;

import com.belnedex.game.progress.ProgressGroup;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

/**
 * 进度请求回调。
 */
final class RankCallback extends NetErrorHandler
{
	final DailyScheduleDialog owner;

	RankCallback(DailyScheduleDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onSuccess(Response resp) {
		ProgressGroup result = (ProgressGroup) resp.getData();
		ContextUtil.postOnMainThread(new RewardUpdater(this, result));
	}

	@Override
	public void onFailure(Response resp, Exception err) {
		ContextUtil.postOnMainThread(new ClickDisabler(this));
		super.onFailure(resp, err);
	}
}
