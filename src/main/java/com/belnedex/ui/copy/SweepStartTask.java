/*
 * Applies a quick sweep reply on the main thread. It shows the rewards, stores count as owned
 * stamina, starts the host stage, copies startTime into tickets and host gold, then refreshes
 * items and tasks.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.stage.SessionInfo;

final class SweepStartTask implements Runnable {
	
	final  SweepStartCallback owner;

	private final SessionInfo result;

	private final int wipeCount;

	private final long remainingTime;

	SweepStartTask(SweepStartCallback callback, SessionInfo info, int count, long time) {
		this.owner = callback;
		this.result = info;
		this.wipeCount = count;
		this.remainingTime = time;
	}

	@Override
	public final void run() {
		// Unlike SweepResultTask, this closes no sweep popup and leaves remainingMillis and
		// multiplier as they were.
		this.owner.owner.showRewardDialog(this.result);
		this.owner.owner.ownedCount = this.wipeCount;
		this.owner.owner.host.startStage();
		this.owner.owner.ticketCount = this.remainingTime;
		this.owner.owner.host.setGold(this.remainingTime);
		ItemProvider.getInstance().requestItems();
		TaskProvider.getInstance().requestTask();
	}
}
