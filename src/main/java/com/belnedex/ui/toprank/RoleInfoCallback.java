/*
 * Receives a player info reply. Success stores it in owner.roleInfo and posts RoleInfoUpdateTask;
 * failure only shows a toast.
 */
package com.belnedex.ui.toprank;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.social2.PlayerInfo;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class RoleInfoCallback implements ResponseCallback {
    RoleInfoCallback(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Response response, Exception exception) {
        // A failure without a response is silent. Otherwise status and message are joined with no
        // gap, so status 3 with message busy reads 3busy.
        if (response != null) {
            String errMsg = new StringBuilder(String.valueOf(response.getStatus())).append(
                    response.getMessage()).toString();
            MessageUtils.showToast(errMsg, Toast.LENGTH_SHORT, 0);
        }
    }

    @Override
    public void onSuccess(Response response) {
        this.owner.roleInfo = ((PlayerInfo) response.getData());
        ContextUtil.postOnMainThread(new RoleInfoUpdateTask(this));
    }

    final TopRankPanel owner;
}
