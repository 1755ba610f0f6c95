/*
 * Receives the feed response. On success, the TalentInfo payload is handed to FeedResultRunnable
 * on the main thread. On failure, a toast shows the status code followed by either a fixed text or
 * the server message.
 */
package com.game.ui.pet;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.TalentInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class FeedErrorListener implements ResponseCallback {
    final PetPanel screen;

    FeedErrorListener(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        TalentInfo info = (TalentInfo)response.getData();
        ContextUtil.postOnMainThread(new FeedResultRunnable(this, info));
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        // A null response produces no toast. Otherwise, e.g., status 5 with message "x" shows
        // "5x", while -2204 is followed by the ts_select_promotepet text.
        if (response != null) {
            MessageUtils.showToast(response.getStatus() == -2204 ? response.getStatus() + this.screen.context.getString(R.string.ts_select_promotepet) : response.getStatus() + response.getMessage(), Toast.LENGTH_SHORT, 0);
        }

    }
}
