package com.belnedex.game.action;

import com.belnedex.net.Response;
import com.belnedex.net.req.IdStatePairs;

final class ResponseTask extends TimedTask {
	final ResponseTaskCallback owner;

	private final Response response;

	ResponseTask(ResponseTaskCallback param1, Response param2) {
		super();
		this.owner = param1;
		this.response = param2;
	}

	@Override
	public final void execute() {
		// The response data must be IdStatePairs, or the cast fails.
		MapController.applyNpcStates(this.owner.owner, (IdStatePairs) this.response.getData());
	}
}
