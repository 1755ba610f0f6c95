/*
 * Network handler that queues a ResponseTask on the game logic thread on success; failures go to
 * the base handler.
 */
package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.game.base.GameLogic;

final class ResponseTaskCallback extends NetErrorHandler {
	final MapController owner;

	ResponseTaskCallback(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		GameLogic.getInstance().addCommand(new ResponseTask(this, response));
	}
}
