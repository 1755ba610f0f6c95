/*
 * After a successful speed-up reply, it requests items, passes a fixed label and 1 to com.a.a.e.a,
 * decrements cleanupCount and zeroes cleanupTimeLeft. When pendingAction is 1, it also dismisses
 * the loading popup and challenges an entry.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.popup.LoadingPopup;

final class SpeedUpHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    SpeedUpHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        ItemProvider.getInstance().requestItems();
        com.a.a.e.a("\u52A0\u901F\u4EE4", 1);
        owner.cleanupCount--;
        owner.cleanupTimeLeft = 0L;
        // With pendingAction 1, the challenge for the entry at slotIndex is sent straight after
        // the speed-up.
        if (owner.pendingAction == 1)
        {
            LoadingPopup.getInstance().dismiss();
            // slotIndex must be a valid index into cachedItems, which RoleInfoUpdater fills from
            // arenaInfo.entries.
            owner.fightReq.requestFight(GameState.cachedIdA, GameState.cachedNameB, ((RankEntry)owner.cachedItems.get(owner.slotIndex)).id);
        }
    }
}
