package com.belnedex.game.action;

/**
 * Refreshes the battle controller's timer.
 */
final class RefreshTimerRunnable implements Runnable {
	final BattleController owner;

	RefreshTimerRunnable(BattleController param1) {
		this.owner = param1;
	}

	@Override
	public final void run() {
		this.owner.timer.refresh();
	}
}
