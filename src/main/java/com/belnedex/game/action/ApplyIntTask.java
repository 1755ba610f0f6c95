/*
 * Scene action that, when performed, forwards its stored int and reborn-timer sprite to the
 * owner's onUnitTap handler.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.Action;
import com.belnedex.game.scene.RebornTimerSprite;

final class ApplyIntTask extends Action {
	private final int value;

	private final RebornTimerSprite target;

	final MapController owner;

	ApplyIntTask(MapController outer, final int value, final RebornTimerSprite target) {
		super();
		this.owner = outer;
		this.value = value;
		this.target = target;
	}

	@Override
	public final void perform() {
		// Both arguments are fixed at construction, so every perform repeats the same tap.
		this.owner.onUnitTap(this.value, this.target);
	}
}
