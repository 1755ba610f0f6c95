/*
 * Map info request that clears the owner's pending boss and faction flags after each node action
 * request it sends.
 */
package com.belnedex.game.action;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.req.MapInfoReq;

final class ResetFlagsCallback extends MapInfoReq {
	final MapController owner;

	ResetFlagsCallback(MapController owner, ResponseCallback callback) {
		super(callback);
		this.owner = owner;
	}

	@Override
	public final void requestNodeAction(final int tileX, final String id, final int unitIndex, final int value) {
		super.requestNodeAction(tileX, id, unitIndex, value);
		// The flags are cleared only after the super call returns without throwing.
		this.owner.bossFlag = false;
		this.owner.factionFlag = false;
	}
}
