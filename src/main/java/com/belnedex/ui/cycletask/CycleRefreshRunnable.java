/*
 * Carries the WeeklyProgress from a refresh response onto the UI thread and hands it to the owning
 * view's showTask through the callback's owner.
 */
package com.belnedex.ui.cycletask;

import com.belnedex.game.quest.WeeklyProgress;

final class CycleRefreshRunnable implements Runnable {
    
    final CycleRefreshCallback owner;

    private final WeeklyProgress reward;

    CycleRefreshRunnable(CycleRefreshCallback owner, WeeklyProgress reward) {
        this.owner = owner;
        this.reward = reward;
    }

    @Override
    public final void run() {
        owner.owner.showTask(this.reward);
    }
}
