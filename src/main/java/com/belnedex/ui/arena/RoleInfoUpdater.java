/*
 * Applies the panel's arenaInfo on the main thread. It copies the challenge count, cleanup time,
 * rank and entries into panel fields and adapters, shows the cleanup time, and restarts the
 * one-second refreshTask.
 */
package com.belnedex.ui.arena;

import com.belnedex.ui.popup.TimeFormatUtils;

// Referenced classes of package com.belnedex.ui.arena:
//            RoleInfoHandler, ArenaPanel

final class RoleInfoUpdater
        implements Runnable
{

    final RoleInfoHandler owner;

    RoleInfoUpdater(RoleInfoHandler roleinfohandler)
    {
        owner = roleinfohandler;
    }

    @Override
    public final void run()
    {
        owner.owner.pendingCount = owner.owner.arenaInfo.challengeCount;
        owner.owner.cleanupTimeLeft = owner.owner.arenaInfo.cleanupTime;
        owner.owner.arenaRank = owner.owner.arenaInfo.rank;
        owner.owner.bindArenaInfo(owner.owner.arenaInfo);
        owner.owner.cachedItems = owner.owner.arenaInfo.entries;
        owner.owner.competitorAdapter.setItems(owner.owner.arenaInfo.entries);
        String s = TimeFormatUtils.formatMinutesSeconds(owner.owner.cleanupTimeLeft);
        owner.owner.cleanupTimeText.setText(s);
        // Removing every pending post before posting again leaves at most one scheduled
        // refreshTask, so repeated replies don't stack timers.
        owner.owner.handler.removeCallbacks(owner.owner.refreshTask);
        owner.owner.handler.postDelayed(owner.owner.refreshTask, 1000L);
        ArenaPanel.updateAddCost(owner.owner);
        owner.owner.tickCount = owner.owner.arenaInfo.tickCount;
        // A tickCount of zero shows the reward popup for this info.
        if (owner.owner.tickCount == 0)
            ArenaPanel.showRewardPopup(owner.owner, owner.owner.arenaInfo);
    }
}
