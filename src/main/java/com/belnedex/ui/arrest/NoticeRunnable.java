/*
 * Posted to the main thread by ArrestSuccessHandler. It shows the panel's notice with the
 * arrest_input string as the title, the stored text rendered by MarkupRenderer, and the arguments
 * 2 and 0.
 */
package com.belnedex.ui.arrest;

import com.belnedex.uc.R;
import com.belnedex.markup.MarkupRenderer;

final class NoticeRunnable implements Runnable {
    private final String text;
    final ArrestPanel panel;

    NoticeRunnable(ArrestPanel panel, String text) {
        this.panel = panel;
        this.text = text;
    }

    @Override
    public final void run() {
        String title = this.panel.context.getString(R.string.arrest_input);
        this.panel.showNotice(title, MarkupRenderer.toSpannable(this.text), 2, 0);
    }
}
