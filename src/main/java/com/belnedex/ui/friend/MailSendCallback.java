/*
 * Handles the reply to sending a private letter. Success posts SendMailTask to the main thread to
 * record the letter; failure shows a short toast.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class MailSendCallback implements ResponseCallback {
    final PrivateLetterPanel owner;

    MailSendCallback(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    public final void onSuccess(Response resp) {
        ContextUtil.postOnMainThread(new SendMailTask(this));
    }

    public final void onFailure(Response resp, Exception ex) {
        // A null response shows nothing. Otherwise the toast reads as the status, a colon, then
        // the message.
        if (resp !=null)
        	MessageUtils.showToast(new StringBuilder(String.valueOf(resp.getStatus())).append(":").append(resp.getMessage()).toString(), Toast.LENGTH_SHORT, 0);
    }
}
