/*
 * Synchronized lazy singleton holding the sync schedule settings: threadCount 1, period 15, and
 * one SyncRequestTask created with the instance. The executor field is left for callers to set.
 */
package com.belnedex.game.action;

import java.util.concurrent.ScheduledExecutorService;

public final class SyncScheduler {
    private static SyncScheduler instance;
    
    public ScheduledExecutorService executor;
    public int threadCount;
    public Runnable syncTask;
    public int period;
    
    protected SyncScheduler() {
        threadCount = 1;       
        period = 15;
        
        syncTask = new SyncRequestTask();
    }
    
    public static synchronized SyncScheduler getInstance() {
        if (instance == null) {
            instance = new SyncScheduler();
        }
        return instance;
    }
}
