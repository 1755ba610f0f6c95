/*
 * Click listener that hides a TraderTips panel, then loads the chosen TraderItem and shop filter
 * into the panel's callback popup and shows that popup.
 */
package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.game.config.SceneObjectInfo;

final class BuyConfirmListener implements View.OnClickListener {
    final TraderTips panel;
    
    private final TraderItem item;
    
    private final SceneObjectInfo filter;
    
    BuyConfirmListener(final TraderTips owner, final TraderItem buyItem,
                       final SceneObjectInfo mall) {
        panel = owner;
        item = buyItem;
        filter = mall;
    }
    
    public final void onClick(final View v) {
        panel.hide();
        panel.callback.showShopItem(item, filter);
        panel.callback.show();
    }
}
