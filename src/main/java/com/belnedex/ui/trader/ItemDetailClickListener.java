/*
 * Click listener for a grid item's background that dismisses the buy dialog and shows the item's
 * details. Items whose kind passes ResInfo.isValidGrade go to the shop's tips panel. All other
 * items go to the bag panel. Each branch first closes the view the other branch uses.
 */
package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.game.config.ResInfo;

final class ItemDetailClickListener implements View.OnClickListener {
	final TraderItemAdapter adapter;

    private final TraderItem     item;
    
    ItemDetailClickListener(final TraderItemAdapter owner, final TraderItem itemToBuy) {
    	adapter = owner;
        item = itemToBuy;
    }
    
    public final void onClick(final View v) {
    	adapter.shop.buyDialog.dismiss();
        if (ResInfo.isValidGrade(item.kind)) {
        	adapter.shop.bagPanel.closePopup();
        	adapter.shop.panel.showItem(item, adapter.shop.filter);
        	adapter.shop.panel.show();
        } else {
        	adapter.shop.panel.hide();
        	adapter.shop.bagPanel.showItem(item, adapter.shop.filter);
        }
    }
}
