/*
 * Closes the crash screen's progress dialog if one is showing and clears the field, so a later
 * show starts from none.
 */
package com.app.activity;

final class DismissProgressRunnable
implements Runnable {
    final CrashActivity crashActivity;

    DismissProgressRunnable(CrashActivity crashActivity) {
        this.crashActivity = crashActivity;
    }

    @Override
    public final void run() {
        if (this.crashActivity.progressDialog != null) {
            this.crashActivity.progressDialog.dismiss();
            this.crashActivity.progressDialog = null;
        }
    }
}
