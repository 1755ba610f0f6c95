/*
 * Receives a player info reply for the letter panel. It stores the data in the panel's roleInfo
 * and then posts a ProfileUpdater to the main thread. Failures toast the status followed by the
 * message, and nothing is shown when the response is null.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.social2.PlayerInfo;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RoleInfoCallback implements ResponseCallback {
    final PrivateLetterPanel owner;

    RoleInfoCallback(PrivateLetterPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        // roleInfo is written before the task is posted, so the posted task runs after the write.
        this.owner.roleInfo = (PlayerInfo) response.getData();
        ContextUtil.postOnMainThread(new ProfileUpdater(this));
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        if(response != null) {
            // The status comes before the message here, the reverse of MailListCallback and
            // PrivateLetterCallback.
            MessageUtils.showToast(new StringBuilder()
                    .append(response.getStatus())
                    .append(response.getMessage()).toString(), Toast.LENGTH_SHORT,0);
        }
    }
}
