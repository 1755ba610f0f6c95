/*
 * Plays one skill use as a timed BattleListener, with the delay handed to the superclass. The
 * skill is applied through static BattleController methods, and the owner is used only for its
 * actionQueue. The finish hook starts a chain of DelayedBattleTask, then DelayedResetTask, and
 * that chain ends in BattleController.playNextTurn.
 */
package com.belnedex.game.action;

import com.belnedex.base.anim.BattleListener;
import com.belnedex.game.battle.ActionEntry;
import com.belnedex.game.battle.BattleSkillInfo;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.config.ActionInfo;

/**
 * Listener for one skill use: onFrameStart applies the skill, onFinish starts the turn-end chain, and
 * onTrigger runs the entry under the given name.
 */
final class BattleActionTask extends BattleListener {
	final BattleController owner;
	private final ActionEntry entry;
	private final String name;
    private final ActionInfo action;
    private final BattleUnit unit;
	private final BattleFlag flag;
    private final BattleSkillInfo skill;

    BattleActionTask(BattleController outer,
                     int delay,
                     ActionEntry entry,
                     String name,
                     ActionInfo action,
                     BattleUnit unit,
                     BattleFlag flag,
                     BattleSkillInfo skill) {
		super(delay);
		this.owner = outer;
		this.entry = entry;
		this.name = name;
		this.action = action;
		this.unit = unit;
		this.flag = flag;
        this.skill = skill;
	}

	@Override
	public void onFrameStart() {
		// The flag object is shared with whoever built this task, so changes made to flag.value
		// during the attack can be seen by that caller.
		BattleController.onAttackStart(this.unit, this.action, flag, skill);
	}

	@Override
	public void onFinish() {
		// Action kind 1 waits 30 here and waits 30 again in DelayedBattleTask, 60 in total before
		// the next turn starts. Any other kind waits 0 at both steps.
		this.owner.actionQueue.enqueue(
                new DelayedBattleTask(this.owner, action.kind == 1 ? 30 : 0, unit, action));
	}

	@Override
	public void onTrigger() {
		BattleController.applyHit(this.owner, this.entry, this.name);
	}
}
