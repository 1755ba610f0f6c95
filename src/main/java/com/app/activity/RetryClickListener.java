/*
 * OK button of the download-failure dialog: it dismisses the dialog and restarts the download with
 * the URL, save path and callback stored in the ServerRecord, so retries reuse the same
 * DownloadCallback.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.belnedex.game.data.ServerRecord;

// Retries the download
final class RetryClickListener implements DialogInterface.OnClickListener {
    final DownloadCallback callback;
    private final ServerRecord downloadInfo;

    RetryClickListener(DownloadCallback cb, ServerRecord info) { callback = cb; downloadInfo = info; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        downloadInfo.packetBuffer.download(downloadInfo.name, downloadInfo.address, downloadInfo.channel);
    }
}
