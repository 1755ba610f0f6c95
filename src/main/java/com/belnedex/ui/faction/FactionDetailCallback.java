/*
 * Stores the response's RankInfo as the panel's studyData, then posts FactionDetailRunnable to the
 * main thread. The store comes first because the runnable reads that field.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.RankInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class FactionDetailCallback extends NetErrorHandler {

    final FactionPanel owner;

    FactionDetailCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        owner.studyData = (RankInfo) response.getData();
        ContextUtil.postOnMainThread(new FactionDetailRunnable(this));
    }
}
