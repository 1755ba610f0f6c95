/*
 * Listener whose onChanged does nothing, so change notifications sent to it have no effect.
 */
package com.belnedex.game.action;

import com.belnedex.game.model.provider.Listener;

final class NoopTaskCallback implements Listener {
	final BattleController owner;

	NoopTaskCallback(BattleController owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {}
}
