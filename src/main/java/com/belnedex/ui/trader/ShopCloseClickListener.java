/*
 * Close-button listener for the trader shop window. It always queues the map menu, but tears the
 * shop down only while its popup is showing. It closes the buy dialog, tips panel and bag popup,
 * asks the window to hide and restores normal display quality.
 */
package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.QualityLevel;
import com.belnedex.game.action.MapController;

final class ShopCloseClickListener implements View.OnClickListener {
	final TraderShopWindow window;
    
    ShopCloseClickListener(final TraderShopWindow shopWindow) {
        window = shopWindow;
    }
    
    public final void onClick(final View v) {
    	MapController.getInstance().queueMenu();
    	TraderShopWindow shop = window;
    	if(shop.window.popupWindow.isShowing()) {
    		shop.buyDialog.dismiss();
    		shop.panel.hide();
    		shop.bagPanel.closePopup();
    		shop.window.requestHide();
    		DeviceInfo.setQuality(QualityLevel.normal);
    		// itemList stays null until a shop response has been handled; otherwise its pages and
    		// icons are released.
    		if(shop.itemList != null) {
    	    	shop.pager.removeAllViews();
    			shop.itemList.recycle();	
    		}
    	} 
    }
}
