/*
 * Dismiss listener installed on each popup window. While the window manager is visible, it passes
 * the dismiss on to the panel's added listeners, in the order they were added.
 */
package com.belnedex.ui.base;

import java.util.ArrayList;

final class PopupListenerBridge implements EventListener {
    final PopupPanel panel;

    PopupListenerBridge(PopupPanel popupPanel) {
        this.panel = popupPanel;
    }

    @Override
    public final void onEvent() {
        if (PopupWindowManager.getInstance().visible) {
            for (EventListener listener : (ArrayList<EventListener>) this.panel.listeners) {
                listener.onEvent();
            }
        }
    }
}
