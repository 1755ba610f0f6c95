/*
 * Creates and shows the download-failure dialog from its builder; DownloadCallback posts it to the
 * main thread.
 */
package com.app.activity;

import android.app.AlertDialog;

final class ShowDialogRunnable implements Runnable {
    final DownloadCallback callback;
    private final AlertDialog.Builder builder;

    ShowDialogRunnable(DownloadCallback cb, AlertDialog.Builder b) { callback = cb; builder = b; }

    @Override
    public final void run() { builder.create().show(); }
}
