/*
 * Answers CommerceView's run business request; success just triggers requestRefresh to reload the
 * caravan info.
 */
package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshOnResponseCallbackC extends NetErrorHandler
{
	final CommerceView view;

	RefreshOnResponseCallbackC(CommerceView view)
	{
		this.view = view;
	}

	@Override
	public final void onSuccess(Response response)
	{
		view.requestRefresh();
	}
}
