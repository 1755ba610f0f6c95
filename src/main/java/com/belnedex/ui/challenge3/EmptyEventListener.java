/*
 * An event listener tied to the fog screen whose onEvent does nothing at all.
 */
package com.belnedex.ui.challenge3;

final class EmptyEventListener implements com.belnedex.ui.base.EventListener {
    final ChallengeFogScreen owner;

    EmptyEventListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent() {}
}
