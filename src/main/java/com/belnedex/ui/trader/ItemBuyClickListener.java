/*
 * Click listener for a grid item's buy button that loads the item into the shop's buy dialog and
 * shows it. The filter is read at click time, so it follows the shop's latest open.
 */
package com.belnedex.ui.trader;

import android.view.View;

final class ItemBuyClickListener implements View.OnClickListener {
	final TraderItemAdapter adapter;

    private final TraderItem     item;
    
    ItemBuyClickListener(final TraderItemAdapter owner, final TraderItem itemToBuy) {
    	adapter = owner;
        item = itemToBuy;
    }
    
    public final void onClick(final View v) {
    	adapter.shop.buyDialog.showShopItem(item, adapter.shop.filter);
    	adapter.shop.buyDialog.show();
    }
}
