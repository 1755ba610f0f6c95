package com.belnedex.ui.superhook;

import android.app.ProgressDialog;

/**
 * Posted to the UI thread by SuperHookPanel.showProgress.
 */
final class ShowProgressTask implements Runnable{
    final SuperHookPanel panel;
   private final  String message;
    ShowProgressTask( SuperHookPanel panel, String message) {
        this.panel = panel;
        this.message = message;
    }

    @Override
    public final void run() {
        // Dismiss any dialog still open. Otherwise the old one would no longer be referenced and
        // hideProgress could not close it.
        if (SuperHookPanel.progressDialog != null) {
            SuperHookPanel.progressDialog.dismiss();
            SuperHookPanel.progressDialog=null;
        }
        SuperHookPanel.progressDialog = new ProgressDialog(panel.context);
        // Touching outside the dialog does not close it. It stays until hideProgress runs.
        SuperHookPanel.progressDialog.setCanceledOnTouchOutside(false);
        SuperHookPanel.progressDialog.setMessage(message);
        SuperHookPanel.progressDialog.show();
    }
}
