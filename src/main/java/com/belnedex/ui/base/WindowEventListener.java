/*
 * Dismiss listener that the manager adds to each registered panel. While the manager is visible,
 * it clears the current window id, marks the panel as hidden and recomputes render quality.
 */
package com.belnedex.ui.base;

final class WindowEventListener implements EventListener {
    final PopupWindowManager manager;
    private final PopupPanel window;

    WindowEventListener(PopupWindowManager popupWindowManager, PopupPanel popupPanel) {
        this.manager = popupWindowManager;
        this.window = popupPanel;
    }

    @Override
    public final void onEvent() {
        // During setVisible(false) this check fails, so window states are kept and those windows
        // are shown again later.
        if (manager.visible) {
            manager.currentWindowId = -1;
            manager.windowStates.append(this.window.windowId, 0);
            manager.updatePriority();
            for (Object listener : manager.observers) {
                PopupPanel panel = this.window;
            }
        }
    }
}
