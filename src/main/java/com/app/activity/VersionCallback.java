/*
 * Compares the server's resource version with the activity's trunkVersion. On a mismatch it starts
 * the asset update, which continues to startUpdateCheck when it reports done. A match goes
 * straight to startUpdateCheck, and a failure offers retry or exit.
 */
package com.app.activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

// Version check callback
final class VersionCallback implements ResponseCallback {
    final MenuActivity activity;

    VersionCallback(MenuActivity a) { activity = a; }

    @Override
    public final void onSuccess(Response response) {
        int version = ((Integer) response.getData()).intValue();
        // The version label is set on the main thread, and the report records the local
        // trunkVersion, not the server value.
        ContextUtil.postOnMainThread(new VersionTextRunnable(this, version));
        DeviceInfo.reportInfo.resVersion = activity.trunkVersion;
        if (version != activity.trunkVersion) {
            activity.assetUpdater.startUpdate(new VersionSyncCallback(this));
            activity.exitConfirm = true;
        } else {
            activity.startUpdateCheck();
        }
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        MessageUtils.showDialog(activity, activity.getString(R.string.ts_version_error),
                new RetryRunnable22(this), new ExitRunnable2(this));
    }
}
