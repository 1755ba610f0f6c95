package com.belnedex.ui.challenge2;

import com.belnedex.ui.base.EventListener;

/**
 * No-op listener registered on the elite challenge panel.
 */
final class EmptyCallback implements EventListener {

    final EliteChallengeView owner;

    EmptyCallback(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {
    }
}
