/*
 * Last step of the turn-end chain; it starts the next turn on the controller it reaches through
 * the outer task.
 */
package com.belnedex.game.action;

final class DelayedResetTask extends TimedTask {
    final DelayedBattleTask task;

    DelayedResetTask(DelayedBattleTask outer, long delay) {
		super(delay);
		this.task = outer;
	}

	@Override
	public final void execute() {
		BattleController.playNextTurn(this.task.owner);
	}
}
