/*
 * Lazily created singleton that holds sync settings, a Runnable that sends the sync request and an
 * executor field used for shutdown. The constructor sets the interval to 1 and the retry delay to
 * 5, and creates the FightSyncRunnable once.
 */
package com.belnedex.game.action;

import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;

public final class FightSyncManager {
	private static FightSyncManager manager;
    int syncIntervalSeconds;
	ScheduledExecutorService syncExecutor;
	Runnable syncRunnable;
	int retryDelaySeconds;

    protected FightSyncManager() {
		super();
		this.syncIntervalSeconds = 1;
		this.retryDelaySeconds = 5;
		this.syncRunnable = new FightSyncRunnable();
	}

	/**
	 * Synchronized, so concurrent first calls still create only one manager.
	 */
	public static synchronized FightSyncManager getInstance() {
		if(manager == null) {
			manager = new FightSyncManager();
		}

		return manager;
	}

	public final void stopSync() {
		Log.d(this.getClass().getName(), "stop fightSync ...");
		// shutdownNow stops the executor's queued runs and interrupts any run in progress. With no
		// executor set, the method only logs.
		if(this.syncExecutor != null) {
			this.syncExecutor.shutdownNow();
		}
	}
}
