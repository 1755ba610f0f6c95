/*
 * Timed task that rebuilds the owner's scene through MapController.initScene.
 */
package com.belnedex.game.action;

final class ReturnTask extends TimedTask {
	final MapController owner;

	ReturnTask(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		MapController.initScene(this.owner);
	}
}
