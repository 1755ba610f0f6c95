/*
 * Answers CommerceView's profile request; a successful reply only re-sends the caravan inquiry via
 * requestRefresh.
 */
package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshOnResponseCallback extends NetErrorHandler
{
	final CommerceView view;

	RefreshOnResponseCallback(CommerceView view)
	{
		this.view = view;
	}

	@Override
	public final void onSuccess(Response response)
	{
		view.requestRefresh();
	}
}
