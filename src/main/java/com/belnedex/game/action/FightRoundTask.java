/*
 * Starts a fresh round 150 after being queued. It sets the turn index back to zero and restores
 * each unit's hp and width. It then replaces the turn queue with one filled in teamList order and
 * plays the first turn.
 */
package com.belnedex.game.action;

import com.belnedex.game.battle.BattleSkillInfo;
import com.belnedex.game.battle.BattleState;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.config.ActionInfo;

final class FightRoundTask extends TimedTask {
	final FightStartTask task;

	FightRoundTask(FightStartTask outer) {
		super(150L);
		this.task = outer;
	}

	@Override
	public void execute() {
		this.task.owner.turnIndex = 0;
		int i = 0;
		// owner.units must be non-null here, because size() is called without a check.
		while (i < this.task.owner.units.size()) {
			((BattleUnit) this.task.owner.units.get(i)).hp = ((BattleUnit) this.task.owner.units
					.get(i)).maxHp;
			((BattleUnit) this.task.owner.units.get(i)).width = ((BattleUnit) this.task.owner.units
					.get(i)).frame;
			++i;
		}
		if (this.task.owner.turnQueue != null) {
			// The old queue is released before it is replaced, so it is not simply dropped.
			this.task.owner.turnQueue.release();
		}
		this.task.owner.turnQueue = new BattleState();
		// Each entry pairs the unit found under its user key with the ActionInfo cached under its
		// skillId, kept in teamList order.
		for (BattleSkillInfo skillInfo : this.task.owner.battleData.teamList) {
			this.task.owner.turnQueue.enqueue(
					(BattleUnit) this.task.owner.battleData.unitMap.get(skillInfo.user),
					(ActionInfo) this.task.owner.battleData.skillInfoCache
							.get(Integer.valueOf(skillInfo.skillId)));
		}
		BattleController.playNextTurn(this.task.owner);
	}
}
