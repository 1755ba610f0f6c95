package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Any successful profile reply starts a new caravan info inquiry.
 */
final class ProfileRefreshCallback extends NetErrorHandler
{
	final CommerceView c;

	ProfileRefreshCallback(CommerceView c)
	{
		this.c = c;
	}

	@Override
	public final void onSuccess(Response response)
	{
		c.requestRefresh();
	}
}
