package com.belnedex.ui.superhook;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Callback for netManager. It hides the progress dialog that PropConfirmListener shows, on both
 * success and failure.
 */
final class HookRequestCallback extends NetErrorHandler {
    final  SuperHookPanel panel;
    HookRequestCallback(SuperHookPanel panel){
        this.panel= panel;
    }
    @Override
    public final void onSuccess(Response response) {
        panel. hideProgress();
        // On success the item list is requested again.
        ItemProvider.getInstance().requestItems();
    }
    @Override
    public final void onFailure(Response response,Exception error) {
        panel. hideProgress();
        super.onFailure(response,error);
    }
}
