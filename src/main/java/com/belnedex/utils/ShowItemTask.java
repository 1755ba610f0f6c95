package com.belnedex.utils;

import com.belnedex.game.config.RequestInfo;
import com.belnedex.ui.bag.AbstractItem;

/**
 * Runs on the main thread and passes the pet of the request to showPetDialog with the span's mode, which is always 2.
 */
final class ShowItemTask implements Runnable {

    final ItemResponseHandler handler;
    private final RequestInfo response;

    ShowItemTask(ItemResponseHandler handler, RequestInfo response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        AbstractItem.showPetDialog(response.request, handler.span.mode);
    }


}
