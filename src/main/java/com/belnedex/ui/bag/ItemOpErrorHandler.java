package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Error handler for item operation requests.
 */
final class ItemOpErrorHandler extends NetErrorHandler {
    
    /**
     * The bag panel for callback context.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new item operation error handler.
     *
     * @param panel the bag panel
     */
    ItemOpErrorHandler(BagPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onSuccess(Response response) {
    	// Unlike UseItemErrorHandler, the bag dialog is reopened only when status is zero or more.
    	// A negative status arriving in onSuccess leaves it closed.
    	if(response.getStatus()>=0) {
    		// Refresh cached data on successful operation
            ItemProvider.getInstance().requestItems();
            PlayerProvider.getInstance().requestPlayer();
            TaskProvider.getInstance().requestTaskRefresh();
            panel.showBagDialog();
    	}
	}
    
    @Override
    public final void onFailure(Response response, Exception exception) {
        // The dialog is reopened before the base handler reports the failure.
        panel.showBagDialog();
        super.onFailure(response, exception);
    }
}
