/*
 * On the UI thread, copies state, cost, current star and weekly max star from taskManager.equip
 * into the view, then shows that same object. The click listeners read these copied fields.
 */
package com.belnedex.ui.cycletask;

import com.belnedex.game.quest.WeeklyProgress;

final class CycleUpdateRunnable implements Runnable {

    final CycleUpdateListener owner;

    CycleUpdateRunnable(CycleUpdateListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        final WeeklyProgress reward = owner.owner.taskManager.equip;
        owner.owner.state = reward.schedule.state;
        owner.owner.count = reward.cost;
        owner.owner.progress = reward.schedule.currentStar;
        owner.owner.rank = reward.weekMaxStar;
        owner.owner.showTask(owner.owner.taskManager.equip);
    }

}
