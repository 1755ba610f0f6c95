package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.base.GameLogic;

final class ResponseTaskCallback extends NetErrorHandler {
	final MapController owner;

	ResponseTaskCallback(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void onSuccess(Response param1) {
		// Only success is overridden here. The result is applied later through ResponseTask.
		GameLogic.getInstance().addCommand(new ResponseTask(this, param1));
	}
}
