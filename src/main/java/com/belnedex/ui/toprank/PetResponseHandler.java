package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * 列表响应处理
 * 
 */
final class PetResponseHandler implements ResponseCallback
{
	/**
	 * 父控制器
	 */
	final RoleDetailPopup controller;

	PetResponseHandler(final RoleDetailPopup c)
	{
		controller = c;
	}

	@Override
	public final void onSuccess(final Response response)
	{
		// Posted to the main thread because the task refreshes popup views.
		ContextUtil.postOnMainThread(new PetResponseTask(this, response));
	}

	/**
	 * A failure is shown and closes the popup, so it shows no earlier role's equipment as this one's.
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
