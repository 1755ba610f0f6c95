package com.belnedex.ui.superhook;

final class HideProgressTask implements  Runnable{
    final SuperHookPanel panel;
    HideProgressTask( SuperHookPanel panel) {
        this.panel = panel;
    }
    @Override
    public final void run() {
        // The null check makes repeated hide calls do nothing.
        if ( SuperHookPanel.progressDialog != null) {
             SuperHookPanel.progressDialog.dismiss();
             SuperHookPanel.progressDialog = null;
        }
    }
}
