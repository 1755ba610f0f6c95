package com.game.ui.pet;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class PetRequestCallback extends NetErrorHandler
{
	final PetDialog outer;

	PetRequestCallback(PetDialog outer)
	{
		this.outer = outer;
	}

	@Override
	public final void onSuccess(Response response)
	{
		// The response is handled on the main thread because the check may call open(), which
		// touches views.
		ContextUtil.postOnMainThread(new PetListCheckTask(this, response));
	}
}
