package com.belnedex.game.action;

import com.belnedex.base.anim.BattleListener;
import com.belnedex.game.battle.ActionEntry;
import com.belnedex.game.battle.BattleSkillInfo;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.config.ActionInfo;

/**
 * Listener with two steps: onTrigger loads the battle entry by name. onFrameStart initializes
 * the battle from the unit, action info, flag and skill state.
 */
final class BattleInitTask extends BattleListener {
	private final ActionInfo config;

	final BattleController outer;

	private final BattleFlag listener;

	private final BattleUnit player;

	private final ActionEntry battle;

	private final BattleSkillInfo state;

	private final String name;

	BattleInitTask(BattleController outer, int triggerFrame, ActionEntry battle, String name, BattleUnit player,
								 ActionInfo config, BattleFlag listener, BattleSkillInfo state) {
		// triggerFrame is handed unchanged to BattleListener.
		super(triggerFrame);
		this.outer = outer;
		this.battle = battle;
		this.name = name;
		this.player = player;
		this.config = config;
		this.listener = listener;
		this.state = state;
	}

	@Override
	public final void onFrameStart() {
		BattleController.onAttackStart(this.player, this.config, this.listener, this.state);
	}

	@Override
	public final void onTrigger() {
		BattleController.applyHit(this.outer, this.battle, this.name);
	}
}
