/*
 * A tap calls the owner view's recycle method, and the owner decides what that does.
 */
package com.belnedex.ui.challenge2;

import android.view.View;

final class ChallengeRefreshClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeRefreshClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.recycle();
    }
}
