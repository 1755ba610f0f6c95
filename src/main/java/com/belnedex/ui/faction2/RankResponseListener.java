/*
 * Receives the WarRewardReq reply that open sends, and on success posts RankStatusUpdateRunnable
 * to the main thread.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RankResponseListener implements ResponseCallback {
    final FactionWarView outer;

    RankResponseListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new RankStatusUpdateRunnable(this, response));
    }

    @Override
    public void onFailure(Response response, Exception e) {
        if (response!=null)
            MessageUtils.showToast(response.getMessage()+response.getStatus(),Toast.LENGTH_SHORT,0);
        // Runs after every failure, with or without a response, so the main screen falls back to
        // its not-started, signup state.
        ContextUtil.postOnMainThread(new ResetStatusRunnable(this));
    }
}
