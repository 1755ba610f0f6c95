package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.scene.RebornTimerSprite;

final class ReloadCallback implements BattleIndexCallback {
	final FightReplyCallback owner;

	private final GameSprite callback;

	ReloadCallback(FightReplyCallback owner, GameSprite callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onSelected(int index) {
		// portalSent is cleared for every index.
		this.owner.owner.portalSent = false;
		// Only index 1 advances the path, and then the sprite must be a RebornTimerSprite or the
		// cast fails.
		if (index == 1) {
			((RebornTimerSprite) this.callback).advancePath();
		}
		System.gc();
	}
}
