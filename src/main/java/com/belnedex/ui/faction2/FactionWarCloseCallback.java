/*
 * Listener added to the popup panel in onStarted; its onEvent takes no action.
 */
package com.belnedex.ui.faction2;

import com.belnedex.ui.base.EventListener;

final class FactionWarCloseCallback implements EventListener {
    final FactionWarView outer;

    FactionWarCloseCallback(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onEvent() {
    }
}
