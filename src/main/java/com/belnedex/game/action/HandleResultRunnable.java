package com.belnedex.game.action;

import com.belnedex.net.req.IdStatePairs;

/**
 * Runnable that applies a stored id/state result through the owner.
 */
final class HandleResultRunnable implements Runnable {
	final MapController owner;

	private final IdStatePairs result;

	HandleResultRunnable(MapController param1, IdStatePairs param2) {
		this.owner = param1;
		this.result = param2;
	}

	@Override
	public final void run() {
		MapController.applyNpcStates(this.owner, this.result);
	}
}
