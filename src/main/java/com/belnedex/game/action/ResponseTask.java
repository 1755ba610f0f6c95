/*
 * Timed task that applies the NPC id and state pairs carried in a response to its callback's
 * owner.
 */
package com.belnedex.game.action;

import com.belnedex.net.Response;
import com.belnedex.net.req.IdStatePairs;

final class ResponseTask extends TimedTask {
	final ResponseTaskCallback owner;

	private final Response response;

	ResponseTask(ResponseTaskCallback owner, Response response) {
		super();
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void execute() {
		// The response data must be IdStatePairs, or the cast throws.
		MapController.applyNpcStates(this.owner.owner, (IdStatePairs) this.response.getData());
	}
}
