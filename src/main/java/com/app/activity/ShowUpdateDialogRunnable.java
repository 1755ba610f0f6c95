/*
 * Creates and shows the update-offer dialog from its builder; UpdateCheckCallback posts it to the
 * main thread.
 */
package com.app.activity;

import android.app.AlertDialog;

final class ShowUpdateDialogRunnable implements Runnable {
    final UpdateCheckCallback callback;
    private final AlertDialog.Builder builder;

    ShowUpdateDialogRunnable(UpdateCheckCallback cb, AlertDialog.Builder b) { callback = cb; builder = b; }

    @Override
    public final void run() { builder.create().show(); }
}
