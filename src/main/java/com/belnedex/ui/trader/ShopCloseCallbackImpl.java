/*
 * Event listener registered on the shop window's PopupPanel; it calls MapController.queueMenu each
 * time the panel notifies it.
 */
package com.belnedex.ui.trader;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class ShopCloseCallbackImpl implements EventListener {
	final TraderShopWindow shopWindow;
    
    ShopCloseCallbackImpl(final TraderShopWindow owner) {
    	shopWindow = owner;
    }
    
    @Override
    public final void onEvent() {
    	MapController.getInstance().queueMenu();
    }
}
