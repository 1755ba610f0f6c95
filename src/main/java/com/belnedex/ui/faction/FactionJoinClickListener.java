/*
 * Sends a promote request through the RankSlotReq given at construction, using the member id
 * parsed from the panel, or warns when the id parses to 0.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.misc.RankSlotReq;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FactionJoinClickListener implements View.OnClickListener {

    final FactionPanel owner;

    private final RankSlotReq request;

    FactionJoinClickListener(FactionPanel panel, RankSlotReq request) {
        owner = panel;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        // Parsed on each click, so the current memberId is used.
        int memberId = FactionPanel.parseValue(owner.memberId);
        if (memberId == 0)
            MessageUtils.showToast(R.string.add_warn);
        else
            request.sendPromote(GameState.cachedIdA, GameState.cachedNameB,
                    memberId);
    }
}
