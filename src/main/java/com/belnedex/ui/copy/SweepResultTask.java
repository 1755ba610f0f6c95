/*
 * Applies a finished sweep on the main thread. It updates tickets and host gold from the passed
 * time value, shows the reward dialog, refreshes items and tasks, closes the sweep popup, and
 * resets the timer and multiplier.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.stage.SessionInfo;

final class SweepResultTask implements Runnable {
	
	final  SweepResultCallback owner;

	private final long remainingTime;

	private final SessionInfo result;

	SweepResultTask(SweepResultCallback callback, long time, SessionInfo info) {
		this.owner = callback;
		this.remainingTime = time;
		this.result = info;
	}

	@Override
	public final void run() {
		this.owner.owner.ticketCount = this.remainingTime;
		this.owner.owner.host.setGold(this.remainingTime);
		this.owner.owner.showRewardDialog(this.result);
		ItemProvider.getInstance().requestItems();
		TaskProvider.getInstance().requestTask();
		this.owner.owner.sweepPopup.dismiss();
		// Zeroing remainingMillis and restoring multiplier 1 leaves the defaults that the next
		// sweep starts from, unless a tier option is checked again.
		this.owner.owner.remainingMillis = 0L;
		this.owner.owner.multiplier = 1;
	}
}
