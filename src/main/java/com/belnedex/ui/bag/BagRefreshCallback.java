/*
 * Registered on the role panel's popup host, so each event from that host refreshes the main menu
 * view.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;

final class BagRefreshCallback implements EventListener {
    final RoleInfoPanel owner;

    BagRefreshCallback(RoleInfoPanel roleInfoPanel) {
        this.owner = roleInfoPanel;
    }

    @Override
    public final void onEvent() {
        MainMenuView.getInstance();
        MainMenuView.refresh();
    }
}
