/*
 * Callback for the gift status request: success sets GameActivity.loading and the shared
 * lastClickTime countdown from the response, and failure shows the server message and status as a
 * short toast.
 */
package com.belnedex.game.base;

import android.widget.Toast;
import com.belnedex.utils.MessageUtils;
import com.belnedex.net.Response;
import com.belnedex.net.req.gift.GiftStatus;
import com.belnedex.async.ResponseCallback;

final class NetResponseListener implements ResponseCallback {
    final GameActivity activity;

    NetResponseListener(GameActivity self) {
        activity = self;
    }

    @Override
    public final void onSuccess(Response response) {
        int statusCode = response.getStatus();
        GiftStatus status = (GiftStatus) response.getData();
        // loading is true exactly when remainTimes is 0, which stops CountdownHandler from
        // repeating the request at zero.
        if (status.remainTimes == 0) {
            GameActivity.loading = true;
        } else {
            GameActivity.loading = false;
        }
        // Status 1 restarts the countdown from remainTimes, e.g. 90 gives 90 more one-second
        // ticks; status 0 zeroes it; other statuses leave it as it was.
        if (statusCode == 1) {
            GameActivity.lastClickTime = status.remainTimes;
        }
        if (statusCode == 0) {
            GameActivity.lastClickTime = 0L;
        }
    }

    @Override
    public final void onFailure(Response response, Exception exception) {
        if (response != null) {
            MessageUtils.showToast(response.getMessage() + response.getStatus(), Toast.LENGTH_SHORT, 0);
        }
    }
}
