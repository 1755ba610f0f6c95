package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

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
	 * A failure is shown and closes the popup, so it shows no earlier role's details as this one's.
	 */
	@Override
	public final void onFailure(final Response response, final Exception e)
	{
		MessageUtils.showToast(R.string.ts_web_exception);
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
				controller.closeWindow();
			}
		});
	}
}
