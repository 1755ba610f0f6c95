package com.belnedex.ui.bag;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.net.req.ItemInfoReq;

/**
 * Pair consumer for swapping two items between slots.
 */
final class SwapItemsConsumer implements PairConsumer {
    
    /**
     * The bag panel.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new swap items consumer.
     *
     * @param panel the bag panel
     */
    SwapItemsConsumer(BagPanel panel) {
        this.panel = panel;
    }
    
    /**
     * The info request goes out before any local swap, and its callback decides whether an event
     * or an item-use request follows.
     */
    @Override
    public final void accept(String srcId, String srcEId) {
        // Source and destination items
        AbstractItem srcItem = (AbstractItem) panel.itemMap.get(srcId);
        // Both ids must be keys in panel.itemMap; a missing one gives null and fails at
        // getItemInfo below.
        AbstractItem srcEItem = (AbstractItem) panel.itemMap.get(srcEId);
        
        // s and t are taken before the local swap, so the callback keeps the source item's
        // original info.
        ItemInfo s = srcItem.getItemInfo();
        ItemInfo t = srcEItem.getItemInfo();
        
        // Request item info, and perform actions based on item info
        new ItemInfoReq(new SwapResponseCallback(this, srcId, s, srcEId)).requestItemInfo(GameState.cachedIdA,
                GameState.cachedNameB, s.id);
        
        // Swap locally only if neither id contains "e"
        if (srcId.indexOf("e") == -1 && srcEId.indexOf("e") == -1) {
            // Swap data of two items
            srcItem.setItemData(t, -1);
            // Ids containing "e" are not swapped locally; only SwapResponseCallback acts on them.
            srcEItem.setItemData(s, -1);
            AbstractItem.resetTips();
            AbstractItem.resetTips();
        }
    }
}
