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

	BattleInitTask(BattleController param1, int param2, ActionEntry param3, String param4, BattleUnit param5,
								 ActionInfo param6, BattleFlag param7, BattleSkillInfo param8) {
		// param2 is handed unchanged to BattleListener.
		super(param2);
		this.outer = param1;
		this.battle = param3;
		this.name = param4;
		this.player = param5;
		this.config = param6;
		this.listener = param7;
		this.state = param8;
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
