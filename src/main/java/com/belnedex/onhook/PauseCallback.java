/*
 * Handles the pause reply: on success it hands the UI work to PauseRunnable on the main thread. On
 * failure it toasts the server message with the status appended, e.g. "busy" and 3 give "busy3".
 */
package com.belnedex.onhook;

import android.widget.Toast;
import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class PauseCallback implements ResponseCallback {
    final OnHookView panel;

    PauseCallback(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response resp) {
        ContextUtil.postOnMainThread(new PauseRunnable(this));
    }

    @Override
    public final void onFailure(Response resp, Exception requestException) {
        // A null response shows no toast, and the exception is never reported.
        if (resp != null) {
            MessageUtils.showToast(new StringBuilder(String.valueOf(resp.getMessage())).append(resp.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        }
    }
}
