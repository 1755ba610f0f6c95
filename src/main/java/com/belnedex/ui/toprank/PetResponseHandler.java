package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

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
	 * Failures are ignored, so the equipment list keeps its previous content.
	 */
	@Override
	public final void onFailure(final Response response, final Exception e)
	{

	}
}
