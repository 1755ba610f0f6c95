/*
 * Passes a tap to the owner view's showClearDialog, so the owner decides which dialog appears and
 * what it does.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

final class ChallengeExitClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeExitClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.showClearDialog();
    }
}
