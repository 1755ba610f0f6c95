package com.belnedex.ui.trader;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Handles the shop list response. The list is stored and the view work done on the UI thread, so
 * the shown pager never reads a list it has not been told of.
 */
final class ShopInfoHandler extends NetErrorHandler {

	final TraderShopWindow window;
    
    ShopInfoHandler(final TraderShopWindow shopWindow) {
        window = shopWindow;
    }
    
    @Override
    public final void onSuccess(final Response response) {
        GameActivity.instance.runOnUiThread(
                              new ShopInfoRunnable(this, (TraderItemList) response.getData())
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
