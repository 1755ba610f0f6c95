/*
 * Run on the UI thread for sync control type 6; it shows the VIP card for itemId, which the
 * handler fills with the VIP level.
 */
package com.belnedex.game.action;

import com.belnedex.ui.bag.AbstractItem;

final class ItemNoticeTask implements Runnable {
    final SyncResponseHandler handler;
    private final int itemId;
    
    ItemNoticeTask(SyncResponseHandler handler, int itemId) {
        this.handler = handler;
        this.itemId = itemId;
    }
    
    @Override
    public final void run() {                            
        AbstractItem.showVipCard(itemId, "0", false);
    }
}
