/*
 * Starts the APK download when OK is pressed in the update dialog, saving the file in the cache
 * directory under a name made from the offered version.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.belnedex.game.data.PathConfig;
import com.belnedex.game.data.ServerRecord;
import com.app.net.req.advert.VersionInfo;

// Starts downloading the new APK
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final UpdateCheckCallback updateCheck;
    private final VersionInfo apkInfo;

    DownloadConfirmListener(UpdateCheckCallback uc, VersionInfo info) { updateCheck = uc; apkInfo = info; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ServerRecord server = new ServerRecord();
        String url = apkInfo.detail;
        // The version string is appended straight to cacheDir, with no separator added.
        String savePath = new StringBuilder().append(PathConfig.cacheDir).append(apkInfo.version).toString();
        DownloadCallback callback = new DownloadCallback(this, server);
        // These fields must be set before the download starts, because RetryClickListener reads
        // the URL, the path and the callback back from this record.
        server.name = url;
        server.address = savePath;
        server.channel = callback;
        server.packetBuffer.download(url, savePath, callback);
        updateCheck.activity.exitConfirm = true;
    }
}
