package com.belnedex.game.action;

/**
 * Timed task that drops all three target references held by the owner.
 */
final class ClearRefsTask extends TimedTask {
	final MapController owner;

	ClearRefsTask(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void execute() {
		this.owner.attackTarget = null;
		this.owner.lastTarget = null;
		this.owner.chooseSprite = null;
	}
}
