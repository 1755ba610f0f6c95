/*
 * Runnable that refreshes the battle controller's timer when run.
 */
package com.belnedex.game.action;

final class RefreshTimerRunnable implements Runnable {
	final BattleController owner;

	RefreshTimerRunnable(BattleController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.timer.refresh();
	}
}
