/*
 * Shared click handler for three confirmed member actions, chosen by the action code fixed at
 * construction: 1 gives up to the parsed member id, 2 leaves and 3 disbands.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FactionApplyHandleClickListener implements View.OnClickListener {

    final FactionPanel owner;

    private final int action;

    FactionApplyHandleClickListener(FactionPanel panel, int type) {
        owner = panel;
        action = type;
    }

    @Override
    public final void onClick(View v) {
        int memberId = FactionPanel.parseValue(owner.memberId);
        // A parsed id of 0 blocks all three actions with a warning, even leave and disband, which
        // do not send the id.
        if (memberId == 0)
            MessageUtils.showToast(R.string.add_warn);
        else {

            if (action == 1) {
                owner.giveUpRequest.sendGiveUp(GameState.cachedIdA,
                        GameState.cachedNameB, memberId);
            } else if (action == 2) {
                owner.leaveRequest.sendLeave(GameState.cachedIdA,
                        GameState.cachedNameB);
            } else if (action == 3) {
                owner.disbandRequest.sendDisband(GameState.cachedIdA,
                        GameState.cachedNameB);
            }
        }
    }
}
