package com.belnedex.game.action;

import com.belnedex.game.base.TouchEvent;

/**
 * Timed task that replays a stored touch event through the owner's touch handler.
 */
final class ApplyParamTask extends TimedTask {
	final MapController owner;

	private final TouchEvent param;

	ApplyParamTask(MapController param1, TouchEvent param2) {
		super();
		this.owner = param1;
		this.param = param2;
	}

	@Override
	public final void execute() {
		MapController.onTouch(this.owner, this.param);
	}
}
