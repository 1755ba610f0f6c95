package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.utils.MessageUtils;

/**
 * Runnable to display item use result on UI thread.
 */
final class UseItemResultRunnable implements Runnable {
    
    /**
     * The outer error handler.
     */
    final UseItemErrorHandler owner;
    
    /**
     * The response.
     */
    private final Response response;
    
    /**
     * The item use data.
     */
    private final ItemUseData data;
    
    /**
     * Constructs a new use item result runnable.
     *
     * @param owner the outer error handler
     * @param response the response
     * @param data the item use data
     */
    UseItemResultRunnable(UseItemErrorHandler owner, Response response, ItemUseData data) {
        this.owner = owner;
        this.response = response;
        this.data = data;
    }
    
    /**
     * A status of zero or more shows no toast here.
     */
    @Override
    public final void run() {
		// A failed use shows data.sessionId as the toast text, so data must be non-null on this
		// path.
		if (response.getStatus() < 0) {
			MessageUtils.showToast(data.sessionId, Toast.LENGTH_SHORT, 0);
		} else if (data.items != null) {
			data.items.size();
		}
	}
}
