/*
 * Timed task that replays a stored touch event through MapController.onTouch for its owner when
 * executed.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.TouchEvent;

final class ApplyParamTask extends TimedTask {
	final MapController owner;

	private final TouchEvent param;

	ApplyParamTask(MapController owner, TouchEvent param) {
		super();
		this.owner = owner;
		this.param = param;
	}

	@Override
	public final void execute() {
		MapController.onTouch(this.owner, this.param);
	}
}
