/*
 * Sends a kick request through the StudyDownRequest supplied at construction, using the member id
 * parsed from the panel on each click. It shows the add warning instead when the id parses to 0.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.misc.StudyDownRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FactionRecruitClickListener implements View.OnClickListener {

    final FactionPanel owner;

    private final StudyDownRequest request;

    FactionRecruitClickListener(FactionPanel panel, StudyDownRequest request) {
        owner = panel;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        int memberId = FactionPanel.parseValue(owner.memberId);
        if (memberId == 0)
            MessageUtils.showToast(R.string.add_warn);
        else
            request.sendKick(GameState.cachedIdA, GameState.cachedNameB,
                    memberId);
    }
}
