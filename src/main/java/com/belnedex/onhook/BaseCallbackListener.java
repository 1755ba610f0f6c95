/*
 * Event listener that refreshes the shared MainMenuView instance each time onEvent fires, and
 * holds the OnHookView it was created for.
 */
package com.belnedex.onhook;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;

final class BaseCallbackListener implements EventListener {
    final OnHookView panel;

    BaseCallbackListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onEvent() {
        MainMenuView.getInstance().refresh();
    }
}
