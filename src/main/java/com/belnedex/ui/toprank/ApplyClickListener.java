package com.belnedex.ui.toprank;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 * Closes the detail panel and sends a friend request for the last tapped row.
 */
final class ApplyClickListener implements View.OnClickListener {
    ApplyClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.rolePanel.setVisibility(View.GONE);
        this.owner.applyRequest.requestAddFriend(GameState.cachedIdA, GameState.cachedNameB, this.owner.selectedId);
    }

    private final TopRankPanel owner;
}
