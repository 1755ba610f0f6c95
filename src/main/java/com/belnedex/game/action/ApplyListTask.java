package com.belnedex.game.action;

import java.util.List;

/**
 * Timed task that hands a stored list to the owner's applyUnits.
 */
final class ApplyListTask extends TimedTask {
	private final List items;

	final MapController owner;

	ApplyListTask(MapController param1, List param2) {
		super();
		this.owner = param1;
		this.items = param2;
	}

	@Override
	public final void execute() {
		MapController.updatePlayers(this.owner, this.items);
	}
}
