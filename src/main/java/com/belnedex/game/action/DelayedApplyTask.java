/*
 * Scene action that forwards a tap on an NPC sprite to the owner's onUnitTap, using the monster id
 * of the stored mission info.
 */
package com.belnedex.game.action;

import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.scene.Action;
import com.belnedex.game.scene.NpcSprite;

final class DelayedApplyTask extends Action {
	private final MissionMonsterInfo data;

	private final NpcSprite target;

	final MapController owner;

	DelayedApplyTask(MapController outer, final MissionMonsterInfo data, final NpcSprite target) {
		super();
		this.owner = outer;
		this.data = data;
		this.target = target;
	}

	@Override
	public final void perform() {
		// monsterId is read when perform runs, not when the task is built.
		this.owner.onUnitTap(this.data.monsterId, this.target);
	}
}
