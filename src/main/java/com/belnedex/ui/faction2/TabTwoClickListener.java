/*
 * Opens the clash layout for field two and requests its member list; the title is left unchanged.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.game.base.GameState;

final class TabTwoClickListener implements View.OnClickListener {
    final FactionWarView owner;

    TabTwoClickListener(FactionWarView factionWarView) {
        owner = factionWarView;
    }

    @Override
    public void onClick(View v) {
        owner.mainLayout.setVisibility(View.GONE);
        owner.rankLayout.setVisibility(View.GONE);
        owner.clashLayout.setVisibility(View.VISIBLE);
        // factionId is set before sending because ClashUpdateRunnable later reads it when building
        // or refilling the adapter.
        owner.factionId = 2;
        owner.clashRequest.sendWarMemberList(GameState.cachedIdA, GameState.cachedNameB, owner.factionId);
    }
}
