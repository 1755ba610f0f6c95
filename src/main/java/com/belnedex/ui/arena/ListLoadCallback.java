/*
 * Network callback for the reward state list: on success it casts the response data to a list and
 * passes it to ListSelectRunnable on the main thread, where the views are updated.
 */
package com.belnedex.ui.arena;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ListLoadCallback extends NetErrorHandler
{

	final ArenaPanel owner;

	ListLoadCallback(ArenaPanel arenapanel)
	{
		super();
		this.owner = arenapanel;
	}

	@Override
	public final void onSuccess(Response response)
	{
		List list = (List)response.getData();
		ContextUtil.postOnMainThread(new ListSelectRunnable(this, list));
	}
}
