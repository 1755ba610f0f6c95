/*
 * Handles replies to the activity notice request sent from openModule case 11. Success queues
 * action 24 with GameState.loginLog; failure shows the reply's message and status in a short
 * toast.
 */
package com.belnedex.ui.mission;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class TraceRequestListener implements ResponseCallback {
    @Override
    public final void onSuccess(Response response) {
        ActionQueue.getInstance().send(24, GameState.loginLog);
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        // A null response shows nothing. The message text is joined directly to the status with no
        // separator.
        if (response != null) {
            MessageUtils.showToast(String.valueOf(response.getMessage())
                    + response.getStatus(), Toast.LENGTH_SHORT, 0);
        }
    }
}
