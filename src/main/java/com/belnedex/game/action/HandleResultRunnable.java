/*
 * Runnable that applies a set of id and state pairs to the owner's NPCs through
 * MapController.applyNpcStates.
 */
package com.belnedex.game.action;

import com.belnedex.net.req.IdStatePairs;

final class HandleResultRunnable implements Runnable {
	final MapController owner;

	private final IdStatePairs result;

	HandleResultRunnable(MapController owner, IdStatePairs result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		MapController.applyNpcStates(this.owner, this.result);
	}
}
