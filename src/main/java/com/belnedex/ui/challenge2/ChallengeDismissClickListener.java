/*
 * Closes the notice popup passed in at construction when tapped, and leaves the owner view's
 * dialog fields unchanged.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

import com.game.view.NoticePopup;

final class ChallengeDismissClickListener implements View.OnClickListener {
    final EliteChallengeView owner;
    private final NoticePopup action;

    ChallengeDismissClickListener(EliteChallengeView owner, NoticePopup action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.dismissIfShowing();
    }
}
