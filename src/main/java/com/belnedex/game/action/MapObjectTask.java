/*
 * Timed task that makes a map object the owner's attack target and asks the hero to path to it.
 */
package com.belnedex.game.action;

import com.belnedex.game.scene.GameSprite;
import com.belnedex.utils.LogUtil;

final class MapObjectTask extends TimedTask {
	final MapController owner;

	private final int index;

	MapObjectTask(MapController owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void execute() {
		GameSprite sprite = (GameSprite) this.owner.objectUnits.get(this.index);
		// An index with no object is only logged, and the current attack target is left as it was.
		if (sprite == null) {
			LogUtil.error("StoneLog", "mapObject" + this.index + " is not exist in this map");
		} else {
			this.owner.attackTarget = sprite;
			// The target's positions are divided by 32 and rounded up to give the tile passed to
			// requestPath.
			this.owner.hero.requestPath(this.owner.mapRenderer, (int) Math.ceil(this.owner.attackTarget.posX / 32),
					(int) Math.ceil(this.owner.attackTarget.posY / 32));
		}
	}
}
