package com.belnedex.ui.trader;

import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.base.QualityLevel;

final class ShopInfoRunnable implements Runnable {
	final ShopInfoHandler  handler;

	final TraderItemList  list;
    
    ShopInfoRunnable(final ShopInfoHandler h, final TraderItemList l) {
        handler = h;
        list = l;
    }
    
    public final void run() {
    	// The new list is set here, on the UI thread, just before refresh gives the pager its adapter.
    	handler.window.itemList = list;
    	// refresh runs before show, so the popup appears with the new pages.
    	handler.window.refresh();
    	TraderShopWindow shop = handler.window;
    	// Quality is lowered and the menu bar shown only when the popup is not already open.
    	if(!shop.window.popupWindow.isShowing()) {
    		DeviceInfo.setQuality(QualityLevel.low);
    		MainMenuView.getInstance().menuBar.setVisibility(View.VISIBLE);
    		shop.window.requestShow();
    	} 
    	// busy is cleared last, so open cannot start another request while this one is still being
    	// applied.
    	handler.window.busy = false;
    }
}
