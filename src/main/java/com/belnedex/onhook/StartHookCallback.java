/*
 * Reply handler for the start request that ConfirmModeListener sends. On success it posts
 * StartHookRunnable to the main thread and asks for a fresh status. For dialog states 2 and 3 it
 * also calls com.a.a.e.a with the hook label and 5.0 or 20.0, matching the gold thresholds checked
 * before sending.
 */
package com.belnedex.onhook;

import android.widget.Toast;
import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class StartHookCallback implements ResponseCallback {
    final OnHookView panel;

    StartHookCallback(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response resp) {
        ContextUtil.postOnMainThread(new StartHookRunnable(this));
        StatusProvider.getInstance().requestStatus();
        // dialogState is read when the reply arrives, not when the request was sent, and state 1
        // makes no further call.
        if (this.panel.dialogState == 2) {
            com.a.a.e.a(OnHookView.getString(R.string.hookmaoxian), 1, 5.0d);
        } else if (this.panel.dialogState == 3) {
            com.a.a.e.a(OnHookView.getString(R.string.hookmaoxian), 1, 20.0d);
        }
    }

    @Override
    public final void onFailure(Response resp, Exception requestException) {
        if (resp != null) {
            MessageUtils.showToast(new StringBuilder(String.valueOf(resp.getMessage())).append(resp.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        }
    }
}
