/*
 * Closes the shared LoginUtil progress dialog on the UI thread and clears the field, so a repeated
 * call does nothing.
 */
package com.belnedex.utils;

final class DismissProgressRunnable implements Runnable {
    @Override
    public void run() {
        if (LoginUtil.progressDialog != null) {
            LoginUtil.progressDialog.dismiss();
            LoginUtil.progressDialog = null;
        }
    }
}
