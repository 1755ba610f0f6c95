package com.belnedex.ui.commerce;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Any successful role status reply starts a new caravan info inquiry.
 */
final class RoleStatusRefreshCallback extends NetErrorHandler
{
	final CommerceView c;

	RoleStatusRefreshCallback(CommerceView c)
	{
		this.c = c;
	}

	@Override
	public final void onSuccess(Response response)
	{
		c.requestRefresh();
	}
}
