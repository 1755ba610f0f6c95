package com.belnedex.ui.challenge2;

import android.view.View;

final class ChallengeCloseClickListener implements View.OnClickListener {
    final EliteChallengeView owner;

    ChallengeCloseClickListener(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every click goes straight to the owner's recycle.
        owner.recycle();
    }
}
