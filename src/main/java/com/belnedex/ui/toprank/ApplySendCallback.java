/*
 * Reports a sent friend request: on success it shows a short toast with the apply-sent text, and
 * failures fall through to the NetErrorHandler base handling.
 */
package com.belnedex.ui.toprank;

import android.widget.Toast;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ApplySendCallback extends NetErrorHandler {
    ApplySendCallback(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        MessageUtils.showToast(this.owner.context.getString(R.string.ts_apply_send), Toast.LENGTH_SHORT, 0);
    }

    private final TopRankPanel owner;
}
