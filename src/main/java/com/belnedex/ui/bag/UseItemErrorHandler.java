package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;

/**
 * Error handler for item use requests.
 */
final class UseItemErrorHandler extends NetErrorHandler {
    
    /**
     * The bag panel for callback context.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new use item error handler.
     *
     * @param panel the bag panel
     */
    UseItemErrorHandler(BagPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onSuccess(Response response) {
        // The cast happens before the status check, so the data must be an ItemUseData even for a
        // failed use.
        ItemUseData itemUseData = (ItemUseData) response.getData();
        // Only a successful use re-fetches items, player and tasks; a failed use refreshes
        // nothing.
        if (response.getStatus() >= 0) {
        	// Refresh cached data on successful use
            ItemProvider.getInstance().requestItems();
            PlayerProvider.getInstance().requestPlayer();
            TaskProvider.getInstance().requestTaskRefresh();
        }
        // The bag dialog is reopened on both outcomes. The result is then shown on the UI thread,
        // which needs BagPanel.appContext to be an Activity or the cast throws.
        panel.showBagDialog();
        ((Activity) BagPanel.appContext).runOnUiThread(new UseItemResultRunnable(this, response, itemUseData));
    }
    
    @Override
    public final void onFailure(Response response, Exception exception) {
    	panel.showBagDialog();
        super.onFailure(response, exception);
    }
}
