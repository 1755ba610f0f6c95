package com.belnedex.ui.trader;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Handles the shop list response. The list is stored on the callback thread and the view work is
 * posted to the UI thread.
 */
final class ShopInfoHandler extends NetErrorHandler {

	final TraderShopWindow window;
    
    ShopInfoHandler(final TraderShopWindow shopWindow) {
        window = shopWindow;
    }
    
    @Override
    public final void onSuccess(final Response response) {
    	window.itemList = (TraderItemList) response.getData();
        GameActivity.instance.runOnUiThread(
                              new ShopInfoRunnable(this)
                                           );
    }
    
    @Override
    public final void onFailure(final Response response, final Exception fault) {
    	// busy is cleared on failure so the next open can send again; on success ShopInfoRunnable
    	// clears it.
    	window.busy = false;
    	super.onFailure(response, fault);
    }

}
