/*
 * Timed task that hands its stored list to MapController.updatePlayers for the owner when
 * executed.
 */
package com.belnedex.game.action;

import java.util.List;

final class ApplyListTask extends TimedTask {
	private final List items;

	final MapController owner;

	ApplyListTask(MapController owner, List items) {
		super();
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void execute() {
		MapController.updatePlayers(this.owner, this.items);
	}
}
