/*
 * Runs on the preview's Handler to show the newest message and restart the 15-second hide timer,
 * or to hide the strip when there are no messages.
 */
package com.belnedex.ui.chat;

import android.view.View;
import com.belnedex.net.control.ChatMsg;

import java.util.List;

final class RefreshPreviewTask implements Runnable {
    final ChatPreview panel;

    RefreshPreviewTask(ChatPreview panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        ChatPreview panel = this.panel;
        List messages = MessageStore.getMessages();
        if (messages.size() > 0) {
            int i = messages.size();
            // The loop body runs once, with i set to the last index, which holds the newest
            // message after the ascending sort.
            for (int j = 0; j <= 0; j++) {
                i--;
                if (i >= 0) {
                    panel.showMessage((ChatMsg) messages.get(i));
                } else {
                    panel.showMessage(null);
                }
            }
            if (panel.visible) {
                panel.setLayoutVisibility(View.VISIBLE);
            }
            // Removing the pending hide first restarts the 15000 ms timer from now.
            panel.handler.removeCallbacks(panel.hideTask);
            panel.handler.postDelayed(panel.hideTask, 15000L);
            panel.lastShowTime = System.currentTimeMillis();
            return;
        }
        panel.setLayoutVisibility(View.GONE);
    }
}
