package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

/**
 * 数据响应处理
 */
final class ConfigResponseHandler implements ResponseCallback
{
	/**
	 * 父控制器
	 */
	final RoleDetailPopup controller;

	ConfigResponseHandler(final RoleDetailPopup c)
	{
		controller = c;
	}

	@Override
	public final void onSuccess(final Response response)
	{
		// Posted to the main thread because the task updates popup views.
		ContextUtil.postOnMainThread(new ConfigResponseTask(this, response));
	}

	/**
	 * Failures are ignored, so the popup keeps whatever it showed before.
	 */
	@Override
	public final void onFailure(final Response response, final Exception e)
	{

	}
}
