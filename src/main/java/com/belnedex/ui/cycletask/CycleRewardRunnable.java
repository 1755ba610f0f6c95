/*
 * Posted with a WeeklyProgress, it passes that object to showTask on the view reached through the
 * TaskCallback's owner field.
 */
package com.belnedex.ui.cycletask;

import com.belnedex.game.quest.WeeklyProgress;

final class CycleRewardRunnable implements Runnable {
    
    final TaskCallback owner;

    private final WeeklyProgress reward;

    CycleRewardRunnable(TaskCallback owner, WeeklyProgress reward) {
        this.owner = owner;
        this.reward = reward;
    }

    @Override
    public final void run() {
        owner.owner.showTask(this.reward);
    }
}
