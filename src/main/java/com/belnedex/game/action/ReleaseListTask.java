package com.belnedex.game.action;

import java.util.List;

/**
 * Timed task that hands a stored list to the owner's releaseUnits.
 */
final class ReleaseListTask extends TimedTask {
	private final List items;

	final MapController owner;

	ReleaseListTask(MapController param1, List param2) {
		super();
		this.owner = param1;
		this.items = param2;
	}

	@Override
	public final void execute() {
		this.owner.openMenu((java.util.LinkedList) this.items);
	}
}
