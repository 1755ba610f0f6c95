/*
 * Replaces the shared LoginUtil progress dialog with a new one that shows the given string
 * resource. It uses LoginUtil.currentActivity as the context, which showProgress sets before
 * posting.
 */
package com.belnedex.utils;

import android.app.ProgressDialog;

final class ShowProgressRunnable implements Runnable {
    private final int resId;
    
    ShowProgressRunnable(int resId) {
        this.resId = resId;
    }
    
    @Override
    public void run() {
        // Closing the old dialog first keeps a second call from leaving an earlier one on screen.
        if (LoginUtil.progressDialog != null) {
            LoginUtil.progressDialog.dismiss();
            LoginUtil.progressDialog = null;
        }
        LoginUtil.progressDialog = new ProgressDialog(LoginUtil.currentActivity);
        // Touching outside the dialog cannot close it; DismissProgressRunnable removes it.
        LoginUtil.progressDialog.setCanceledOnTouchOutside(false);
        String msg = LoginUtil.currentActivity.getString(resId);
        LoginUtil.progressDialog.setMessage(msg);
        LoginUtil.progressDialog.show();
    }
}
