/*
 * Acts on the APK version check. A matching version goes straight on to startDrawableCache, and a
 * different one shows a non-cancelable dialog offering the download. A failure shows a dialog to
 * retry or exit.
 */
package com.app.activity;

import android.app.AlertDialog;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.net.Response;
import com.app.net.req.advert.VersionInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

// Handles the APK version check result
final class UpdateCheckCallback implements ResponseCallback {
    final MenuActivity activity;

    UpdateCheckCallback(MenuActivity a) { activity = a; }

    @Override
    public final void onSuccess(Response response) {
        VersionInfo versionInfo = (VersionInfo) response.getData();
        // Whole megabytes by integer division: 15,728,640 bytes gives "15M", and anything under 1
        // MB gives "0M".
        String sizeStr = new StringBuilder().append(versionInfo.size / 1024L / 1024L).append("M").toString();
        // Only an exact match counts as current; any other server version, older or newer, brings
        // up the dialog.
        if (versionInfo.version.equals(DeviceInfo.versionName)) {
            activity.startDrawableCache();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // updateType 1 makes the update forced: the stronger message is used, and the "next time"
        // button exits instead of continuing.
        boolean mustUpdate = versionInfo.updateType == 1;
        int msgId = mustUpdate ? R.string.updateapk_must : R.string.updateapk;
        dialog.setMessage(String.format(activity.getString(msgId), new Object[] { versionInfo.version, sizeStr }));
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok, new DownloadConfirmListener(this, versionInfo));
        dialog.setNegativeButton(R.string.ts_next_time, new LaterClickListener(this, mustUpdate));
        ContextUtil.postOnMainThread(new ShowUpdateDialogRunnable(this, dialog));
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        MessageUtils.showDialog(activity, activity.getString(R.string.ts_version_error),
                new RetryRunnable2(this), new ExitRunnable(this));
    }
}
