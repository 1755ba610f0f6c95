/*
 * Answers CommerceView's role status request; success just re-sends the caravan inquiry through
 * requestRefresh.
 */
package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshOnResponseCallbackB extends NetErrorHandler
{
	final CommerceView view;

	RefreshOnResponseCallbackB(CommerceView view)
	{
		this.view = view;
	}

	@Override
	public final void onSuccess(Response response)
	{
		view.requestRefresh();
	}
}
