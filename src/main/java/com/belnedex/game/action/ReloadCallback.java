/*
 * Battle result callback for LoginSuccessCallback that clears portalSent and, for index 1,
 * advances the reborn timer sprite's path.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.scene.RebornTimerSprite;

final class ReloadCallback implements BattleIndexCallback {
	final LoginSuccessCallback owner;

	private final GameSprite unit;

	ReloadCallback(LoginSuccessCallback owner, GameSprite unit) {
		this.owner = owner;
		this.unit = unit;
	}

	@Override
	public final void onSelected(int index) {
		this.owner.owner.portalSent = false;
		// Any other index leaves the unit untouched; for index 1 it must be a RebornTimerSprite.
		if (index == 1) {
			((RebornTimerSprite) this.unit).advancePath();
		}
		System.gc();
	}
}
