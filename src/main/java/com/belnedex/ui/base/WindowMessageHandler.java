/*
 * Handler that carries out window commands on the looper of the thread that created it. what 0
 * hides all windows, 1 hides the window in arg1, and 2 hides all windows and shows the one in
 * arg1. After any hide, or a show of a new window, it recomputes render quality. A show of the
 * window that is already current returns early.
 */
package com.belnedex.ui.base;

import android.os.Handler;
import android.os.Message;

import com.belnedex.utils.LogUtil;

import java.lang.ref.WeakReference;

public final class WindowMessageHandler extends Handler {
    WeakReference managerRef;

    WindowMessageHandler(PopupWindowManager popupWindowManager) {
        this.managerRef = new WeakReference(popupWindowManager);
    }

    public final void handleMessage(Message message) {
        PopupWindowManager manager = (PopupWindowManager) this.managerRef.get();
        switch (message.what) {
            case 0:
                LogUtil.info("WindowMananger", "hide all");
                // hideWindow dismisses each window and sets its state to 0.
                for (int i = 0; i < manager.windows.size(); i++) {
                    manager.hideWindow(manager.windows.keyAt(i));
                }
                manager.currentWindowId = -1;
                break;
            case 1:
                LogUtil.info("WindowMananger", "hide " + message.arg1);
                manager.hideWindow(message.arg1);
                manager.currentWindowId = -1;
                break;
            case 2:
                LogUtil.info("WindowMananger", "show " + message.arg1);
                // A show for the current id is skipped entirely, including the quality update at
                // the end.
                if (manager.currentWindowId != message.arg1) {
                    // Hiding everything first leaves at most one window marked 1 when this branch
                    // ends.
                    for (int windowIndex = 0; windowIndex < manager.windows.size(); windowIndex++) {
                        manager.hideWindow(manager.windows.keyAt(windowIndex));
                    }
                    PopupPanel popupPanel = (PopupPanel) manager.windows.get(message.arg1);
                    if (popupPanel != null) {
                        popupPanel.showIfHidden();
                        // State 1 is what setVisible uses to reshow a window and what
                        // updatePriority reads to choose low quality.
                        manager.windowStates.append(message.arg1, 1);
                    }
                    // The current id is set even if no panel is registered under it.
                    manager.currentWindowId = message.arg1;
                    break;
                }
                LogUtil.debug("DevLog", "window " + message.arg1 + " always shown");
                return;
        }
        if (message.what == 0) {
            for (Object listener : ((PopupWindowManager) this.managerRef.get()).observers) {
            }
        } else if (message.what == 1) {
            PopupPanel popupPanel2 = (PopupPanel) manager.windows.get(message.arg1);
            for (Object listener2 : ((PopupWindowManager) this.managerRef.get()).observers) {
            }
        } else if (message.what == 2) {
            PopupPanel popupPanel3 = (PopupPanel) manager.windows.get(message.arg1);
            for (Object listener3 : ((PopupWindowManager) this.managerRef.get()).observers) {
            }
        }
        ((PopupWindowManager) this.managerRef.get()).updatePriority();
    }
}
