/*
 * Network callback that passes the response data of NodeListReq to the owning MapController as
 * IdStatePairs; failures are handled by NetErrorHandler.
 */
package com.belnedex.game.action;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.IdStatePairs;

/**
 * Hands the map's node states (NodeListReq) to the controller.
 */
final class NodeListCallback extends NetErrorHandler {
	final MapController owner;

	NodeListCallback(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		// The cast throws ClassCastException if the response carries any other type.
		this.owner.handleNetUnits((IdStatePairs) response.getData());
	}
}
