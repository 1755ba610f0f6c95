/*
 * Battle result callback that hides the given NPC sprite for result index 1, then asks the map
 * provider to request the map.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;
import com.belnedex.game.scene.NpcSprite;
import com.belnedex.game.model.provider.MapProvider;

final class MapLoadCallback implements BattleIndexCallback {
	private final GameSprite unit;

	final DeferredLoadTask owner;

	MapLoadCallback(DeferredLoadTask owner, GameSprite unit) {
		this.owner = owner;
		this.unit = unit;
	}

	@Override
	public final void onSelected(int index) {
		// For index 1 the unit must be an NpcSprite, or the cast throws.
		if (index == 1) {
			((NpcSprite)this.unit).visible = false;
		}
		MapProvider.getInstance().requestMap();
		System.gc();
	}
}
