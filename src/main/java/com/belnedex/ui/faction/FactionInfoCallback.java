/*
 * Stores the response's ListInfo as the panel's researchData, then posts FactionInfoRunnable to
 * the main thread, which reads it to fill the adapter and show research info.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.ListInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FactionInfoCallback extends NetErrorHandler {
    final FactionPanel owner;

    FactionInfoCallback(FactionPanel p) {
        owner = p;
    }

    @Override
    public void onSuccess(Response response) {
        owner.researchData = (ListInfo) response.getData();
        ContextUtil.postOnMainThread(new FactionInfoRunnable(this));
    }
}
