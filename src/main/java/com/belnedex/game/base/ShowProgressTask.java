/*
 * Runnable that replaces the shared GameActivity progress dialog: any existing one is dismissed
 * and cleared first, then a new one with the given message is created on GameActivity.instance and
 * shown, ignoring touches outside it.
 */
package com.belnedex.game.base;

import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {
    private final String message;

    ShowProgressTask(String msg) {
        message = msg;
    }

    @Override
    public final void run() {
        if (GameActivity.progressDialog != null) {
            GameActivity.progressDialog.dismiss();
            GameActivity.progressDialog = null;
        }
        GameActivity.progressDialog = new ProgressDialog(GameActivity.instance);
        GameActivity.progressDialog.setCanceledOnTouchOutside(false);
        GameActivity.progressDialog.setMessage(message);
        GameActivity.progressDialog.show();
    }
}
