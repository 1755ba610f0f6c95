/*
 * Runnable that dismisses the shared GameActivity progress dialog if one exists and clears the
 * field.
 */
package com.belnedex.game.base;

final class DismissProgressTask implements Runnable {
    @Override
    public final void run() {
        if (GameActivity.progressDialog != null) {
            GameActivity.progressDialog.dismiss();
            GameActivity.progressDialog = null;
        }
    }
}
