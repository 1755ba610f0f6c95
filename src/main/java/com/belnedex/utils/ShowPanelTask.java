/*
 * Runs on the main thread after a reply with id 2. It shows the reply's npc in the trader window
 * panel with the icon bitmap that the handler stored on the span, then shows the panel.
 */
package com.belnedex.utils;

import com.belnedex.game.config.RequestInfo;
import com.belnedex.ui.trader.TraderShopWindow;

final class ShowPanelTask implements Runnable {

    final ItemResponseHandler handler;
    private final RequestInfo response;

    ShowPanelTask(ItemResponseHandler handler, RequestInfo response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        TraderShopWindow.instance.panel.showEquip(response.npc,
                handler.span.bitmap,
                response.npc.name, "",
                -1);

        TraderShopWindow.instance.panel.show();
    }
}
