/*
 * "Next time" button of the download-failure dialog: it dismisses the dialog, asks the shared
 * thread pool to shut down, then kills the app's own process.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.belnedex.async.ThreadPoolManager;

final class ExitClickListener implements DialogInterface.OnClickListener {
    final DownloadCallback callback;

    ExitClickListener(DownloadCallback cb) { callback = cb; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ThreadPoolManager.getInstance().shutdown();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
