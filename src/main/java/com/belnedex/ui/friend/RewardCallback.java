/*
 * Receives the reply to a system-mail reward request. On success it refreshes the adapter on the
 * UI thread.
 */
package com.belnedex.ui.friend;

import android.app.Activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;

final class RewardCallback implements ResponseCallback {
    final SystemMailAdapter owner;

    RewardCallback(SystemMailAdapter owner) {
        this.owner = owner;
    }

    /**
     * The adapter's context must be an Activity, or this cast throws ClassCastException.
     */
    public final void onSuccess(Response resp) {
        ((Activity) owner.context).runOnUiThread(new AdapterRefreshTask(this));
    }

    /**
     * Failures are ignored, so the list stays as it was.
     */
    public final void onFailure(Response resp, Exception ex) {
    }
}
