/*
 * Runnable that replaces the war map panel's messages with the label strings of the given
 * LabelInfo items.
 */
package com.belnedex.ui.base;

import com.belnedex.game.config.data.stage.LabelInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class MessageLoadTask implements Runnable {
    final WarMapPanel panel;
    private final ArrayList items;

    public MessageLoadTask(WarMapPanel warMapPanel, ArrayList arrayList) {
        this.panel = warMapPanel;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        // Clearing first leaves exactly the loaded labels; the adapter is not notified here, so
        // the rows change on the next notify, such as the one open() sends.
        this.panel.messages.clear();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            this.panel.messages.add(((LabelInfo) it.next()).label);
        }
    }
}
