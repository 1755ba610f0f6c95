package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

/**
 * 数据响应处理
 * 
 */
final class RankResponseHandler implements ResponseCallback
{
	/**
	 * 父控制器
	 */
	final RoleDetailPopup controller;

	RankResponseHandler(final RoleDetailPopup c)
	{
		controller = c;
	}

	@Override
	public final void onSuccess(final Response response)
	{
		// Posted to the main thread because the task writes into popup text views.
		ContextUtil.postOnMainThread(new RankResponseTask(this, response));
	}

	/**
	 * Failures are ignored, so the shown counts stay unchanged.
	 */
	@Override
	public final void onFailure(final Response response, final Exception e)
	{

	}
}
