package com.belnedex.game.action;

import com.belnedex.game.config.GameData;

/**
 * Change notifications are ignored; onChanged has an empty body.
 */
final class NoopTaskCallback implements GameData.Listener {
	final BattleController owner;

	NoopTaskCallback(BattleController owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {}
}
