/*
 * Enters the map and, when the daily boss is active, sets the hero's tile from the map data and
 * focuses the boss.
 */
package com.belnedex.game.action;

import com.belnedex.net.req.MapData;

final class UpdateRunnable implements Runnable {
	private final MapData data;

	final MapController owner;

	UpdateRunnable(MapController owner, MapData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public final void run() {
		this.owner.enterMap();
		// enterMap always runs first, so the tile and focus are set only after entering.
		if (owner.dailyBossActive) {
			owner.heroTileX = this.data.tileX;
			owner.heroTileY = this.data.tileY;
			owner.focusBoss();
		}
	}
}
