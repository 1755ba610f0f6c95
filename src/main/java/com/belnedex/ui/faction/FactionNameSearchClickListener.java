/*
 * Reads the trimmed name from the input and warns if it is blank or wider than 10 display units.
 * Otherwise it sends the name through the create or search request, depending on the panel's mode.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

final class FactionNameSearchClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionNameSearchClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        String name = owner.importInput.getText().toString().trim();
        if (StringUtils.isBlank(name))
            MessageUtils.showToast(R.string.search_warn);
        else {
            // The width check runs after trimming, so a name of display width 11 is rejected while
            // one of width 10 passes.
            if (StringUtils.getDisplayWidth(name) > 10) {
                MessageUtils.showToast(R.string.pet_namelimit);
                return;
            }

            // Mode 1 sends the name through createRequest, and every other mode uses searchRequest.
            if (owner.mode == 1)
                owner.createRequest.sendCreate(GameState.cachedIdA,
                        GameState.cachedNameB, name);
            else
                owner.searchRequest.sendSearch(GameState.cachedIdA,
                        GameState.cachedNameB, name);
        }
    }
}
