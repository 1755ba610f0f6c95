/*
 * Closes the owner view's current challenge dialog when tapped, then clears the owner's
 * singleDialog field so it no longer refers to that dialog.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

final class ChallengeCancelClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeCancelClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.singleDialog.dismissIfShowing();
        owner.singleDialog = null;
    }
}
