/*
 * Timed task that drops the owner's attack target, last target and chosen sprite by setting each
 * to null.
 */
package com.belnedex.game.action;

final class ClearRefsTask extends TimedTask {
	final MapController owner;

	ClearRefsTask(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		this.owner.attackTarget = null;
		this.owner.lastTarget = null;
		this.owner.chooseSprite = null;
	}
}
