/*
 * Runnable that empties the war map panel's message list and notifies its adapter so the list view
 * redraws with no rows.
 */
package com.belnedex.ui.base;

public final class MessageClearTask implements Runnable {
    final WarMapPanel panel;

    public MessageClearTask(WarMapPanel warMapPanel) {
        this.panel = warMapPanel;
    }

    @Override
    public final void run() {
        this.panel.messages.clear();
        this.panel.adapter.notifyDataSetChanged();
    }
}
