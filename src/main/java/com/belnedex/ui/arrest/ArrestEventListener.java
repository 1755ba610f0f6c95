/*
 * Event callback that, each time it fires, asks the MapController singleton to queue its menu.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class ArrestEventListener implements EventListener {
    final ArrestPanel panel;

    ArrestEventListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onEvent() {
        MapController.getInstance().queueMenu();
    }
}
