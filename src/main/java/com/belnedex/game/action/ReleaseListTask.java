/*
 * Timed task that opens the owner's menu with the stored items.
 */
package com.belnedex.game.action;

import java.util.List;

final class ReleaseListTask extends TimedTask {
	private final List items;

	final MapController owner;

	ReleaseListTask(MapController owner, List items) {
		super();
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void execute() {
		// The list must be a LinkedList, or the cast throws.
		this.owner.openMenu((java.util.LinkedList) this.items);
	}
}
