/*
 * Passes the current turn index to the skip panel's updateVisibility on each run.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.MainMenuView;

final class RefreshHpTask implements Runnable {
	final BattleController owner;

	RefreshHpTask(BattleController owner) {
		super();
		this.owner = owner;
	}

    @Override
	public final void run() {
		MainMenuView.getInstance().battleSkipPanel.updateVisibility(this.owner.turnIndex);
	}
}
