/*
 * Timed task that starts the battle named in the server reply, with a MapLoadCallback that keeps
 * the tapped unit for the result.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;

final class DeferredLoadTask extends TimedTask {
	private final GameSprite unit;

	private final String name;

	final ServerNameCallback owner;

	DeferredLoadTask(ServerNameCallback owner, String name, GameSprite unit) {
		super();
		this.owner = owner;
		this.name = name;
		this.unit = unit;
	}

	@Override
	public final void execute() {
		BattleController.instance.startBattle(this.name, new MapLoadCallback(this, this.unit), 0);
	}
}
