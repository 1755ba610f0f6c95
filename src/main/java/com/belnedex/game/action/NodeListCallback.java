package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.IdStatePairs;

/**
 * Hands the map's node states (NodeListReq) to the controller.
 */
final class NodeListCallback extends NetErrorHandler {
	final MapController owner;

	NodeListCallback(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void onSuccess(Response param1) {
		this.owner.handleNetUnits((IdStatePairs) param1.getData());
	}
}
