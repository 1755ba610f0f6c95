package com.belnedex.ui.challenge2;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ChallengeStartClickListener implements View.OnClickListener {
    final EliteChallengeView owner;
    private final NoticePopup popup;

    ChallengeStartClickListener(EliteChallengeView owner, NoticePopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        // Sends the clear request with the cached identity, then closes the popup if it is still
        // showing.
        owner.clearRequest.requestRoster(GameState.cachedIdA, GameState.cachedNameB);
        popup.dismissIfShowing();
    }
}
