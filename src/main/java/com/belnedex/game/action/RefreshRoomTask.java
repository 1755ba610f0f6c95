/*
 * Timed task that has MapController release units relative to the owner's current viewport.
 */
package com.belnedex.game.action;

final class RefreshRoomTask extends TimedTask {
	final MapController owner;

	RefreshRoomTask(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		MapController.releaseFarUnits(this.owner, this.owner.viewport);
	}
}
