package com.belnedex.ui.arena;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.ContextUtil;

final class ChallengeHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    ChallengeHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final void onSuccess(Response response)
    {
        ArenaPanel.updateAddCost(owner);
        // The challenge count drops by rewardTier, and the same amount is passed to the next call.
        owner.myArenaCount -= owner.rewardTier;
        com.a.a.e.a("\u6311\u6218\u4EE4", owner.rewardTier);
        owner.arenaRank++;
        ItemProvider.getInstance().requestItems();
        ContextUtil.postOnMainThread(new ChallengeCountUpdater(this));
        // pendingAction chooses the follow-up. Value 1 sends a reset; value 2 closes the loading
        // popup and challenges the entry at slotIndex. Nothing in this handler clears it.
        if(owner.pendingAction == 1)//重置
        {
        	owner.cleanupReq.requestStatus(GameState.cachedIdA, GameState.cachedNameB);
        }
        if (owner.pendingAction == 2)
        {
            LoadingPopup.getInstance().dismiss();
            // slotIndex must be a valid index into cachedItems.
            owner.fightReq.requestFight(GameState.cachedIdA, GameState.cachedNameB, ((RankEntry)owner.cachedItems.get(owner.slotIndex)).id);
        }
    }
}
