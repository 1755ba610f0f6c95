/*
 * Handles the bag-list reply: on a non-negative status it stores the returned items in the static
 * ItemProvider.items and hands a BagRefreshTask to ContextUtil.postOnMainThread to redraw the bag
 * page; a failure is only logged.
 */
package com.belnedex.ui.smiriti;

import android.util.Log;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemList;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class BagCheckCallback implements ResponseCallback {
    final SmiritiDialog owner;

    BagCheckCallback(SmiritiDialog screen) {
        this.owner = screen;
    }

    @Override
    public final void onSuccess(Response response) {
        if (response.getStatus() >= 0) {
            ItemProvider.items = ((ItemList) response
                    .getData()).items;
            ContextUtil.postOnMainThread(new BagRefreshTask(this));
        }
    }

    @Override
    public final void onFailure(Response response, Exception exception) {
        Log.e("","check bag network error");
    }
}
