/*
 * Receives a select reply and posts its id list on the main thread to SelectUpdateRunnable, which
 * opens the reward tab and loads rewards; failures are ignored and no status check is made.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;

final class SelectResponseCallback implements com.belnedex.async.ResponseCallback {
    final ChallengeFogScreen owner;

    SelectResponseCallback(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(com.belnedex.net.Response response) {
        com.belnedex.net.req.challenge.IdListHolder holder =
            (com.belnedex.net.req.challenge.IdListHolder) response.getData();
        ArrayList ids = holder.ids;
        ContextUtil.postOnMainThread(new SelectUpdateRunnable(this, ids));
    }

    @Override
    public final void onFailure(com.belnedex.net.Response response, Exception error) {}
}
