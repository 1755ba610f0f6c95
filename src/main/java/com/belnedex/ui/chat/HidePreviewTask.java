/*
 * Hides the preview strip; RefreshPreviewTask schedules it 15 seconds after each refresh that
 * finds messages.
 */
package com.belnedex.ui.chat;

import android.view.View;

final class HidePreviewTask implements Runnable {
    final ChatPreview panel;

    HidePreviewTask(ChatPreview panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.layout.setVisibility(View.GONE);
    }
}
