/*
 * Reply handler that, on success, sends the reward request for the cached id and name directly on
 * the callback's thread, without posting to the main thread, and never reads the response body. On
 * failure it toasts the message plus status when a response exists.
 */
package com.belnedex.onhook;

import android.widget.Toast;
import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class SyncCallback implements ResponseCallback {
    final OnHookView panel;

    SyncCallback(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response resp) {
        this.panel.rewardRequest.sendRewardRequest(GameState.cachedIdA, GameState.cachedNameB);
    }

    @Override
    public final void onFailure(Response resp, Exception requestException) {
        if (resp != null) {
            MessageUtils.showToast(new StringBuilder(String.valueOf(resp.getMessage())).append(resp.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        }
    }
}
