/*
 * Dismisses the current QTE dialog when there is one. The reference is kept in owner.timer.
 */
package com.belnedex.game.action;

final class QteHideTask implements Runnable {
	final BattleController owner;

    QteHideTask(BattleController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.timer != null) {
			this.owner.timer.dismiss();
		}
	}
}
