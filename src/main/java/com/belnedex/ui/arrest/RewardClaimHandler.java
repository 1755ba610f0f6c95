/*
 * Handles a successful reply for the output slot chosen by panel.tokenIndex. It refreshes the item
 * data and passes that slot's resource name with 1 to com.a.a.e.a. It then lowers the slot's count
 * by one and requests the exp list again.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RewardClaimHandler extends NetErrorHandler {
    final ArrestPanel panel;

    RewardClaimHandler(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        ArrestPanel panel = this.panel;
        ItemProvider.getInstance().requestItems();
        // tokenIndex, set by the Output*Listener clicks, picks the slot.
        ResInfo info = DataManager.getResInfo(panel.tokenIds[panel.tokenIndex]);
        // When DataManager has no ResInfo for the id, only this call is skipped, and the count is
        // still lowered.
        if (info != null) {
            com.a.a.e.a(info.name, 1);
        }
        // For example, a count of 2 in slot 1 becomes 1.
        panel.tokenCounts[panel.tokenIndex]--;
        panel.rewardRequest.sendExpList(GameState.cachedIdA, GameState.cachedNameB);
    }
}
