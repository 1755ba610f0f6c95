/*
 * Shows a progress dialog with the given message on the crash screen. Any dialog already stored is
 * dismissed first, so the field holds at most one, and the new dialog can be cancelled by touching
 * outside it.
 */
package com.app.activity;

import android.app.ProgressDialog;

final class ShowProgressRunnable
implements Runnable {
    private final String message;
    final CrashActivity crashActivity;

    ShowProgressRunnable(CrashActivity crashActivity, String message) {
        this.crashActivity = crashActivity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.crashActivity.progressDialog != null) {
            this.crashActivity.progressDialog.dismiss();
            this.crashActivity.progressDialog = null;
        }
        this.crashActivity.progressDialog = new ProgressDialog(this.crashActivity);
        this.crashActivity.progressDialog.setCanceledOnTouchOutside(true);
        this.crashActivity.progressDialog.setMessage(this.message);
        this.crashActivity.progressDialog.show();
    }
}
