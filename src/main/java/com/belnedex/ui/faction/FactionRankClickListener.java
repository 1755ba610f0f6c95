/*
 * Click handler that demotes the selected member through the StudyLevelRequest supplied at
 * construction. The id is parsed from the panel's memberId on each click.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.misc.StudyLevelRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FactionRankClickListener implements View.OnClickListener {

    final FactionPanel owner;

    /**
     * Given by the creator, so the handler sends through whatever request object the panel wires
     * in.
     */
    private final StudyLevelRequest request;

    FactionRankClickListener(FactionPanel panel, StudyLevelRequest request) {
        owner = panel;
        this.request = request;
    }

    @Override
    public final void onClick(View v) {
        // Id 0 only shows the warning; otherwise the id goes to sendDemote.
        int memberId = FactionPanel.parseValue(owner.memberId);
        if (memberId == 0)
            MessageUtils.showToast(R.string.add_warn);
        else
            request.sendDemote(GameState.cachedIdA, GameState.cachedNameB,
                    memberId);
    }
}
