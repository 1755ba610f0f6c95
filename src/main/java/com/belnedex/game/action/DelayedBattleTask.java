/*
 * Second step of the turn-end chain: it resets the unit that acted, then queues DelayedResetTask
 * on the owner's action queue.
 */
package com.belnedex.game.action;

import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.config.ActionInfo;

final class DelayedBattleTask extends TimedTask {
    final BattleController owner;
    private final ActionInfo action;
    private final BattleUnit unit;

    DelayedBattleTask(BattleController outer, long delay, BattleUnit unit, ActionInfo action) {
		super(delay);
		this.owner = outer;
        this.unit = unit;
        this.action = action;
	}

	@Override
	public final void execute() {
        unit.reset();
		// The delay rule matches BattleActionTask: 30 for action kind 1, otherwise 0. The new task
		// gets this object so it can reach the owner.
		this.owner.actionQueue.enqueue(
                new DelayedResetTask(this, action.kind == 1 ? 30 : 0));
	}
}
