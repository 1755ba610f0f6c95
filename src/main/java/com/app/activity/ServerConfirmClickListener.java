/*
 * Moves the server screen on by calling its openNextScreen; no selection check happens here.
 */
package com.app.activity;

import android.view.View;

// Server confirm click listener
final class ServerConfirmClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerConfirmClickListener(ServerActivity a) { activity = a; }

    @Override
    public final void onClick(View v) {
        activity.openNextScreen();
    }
}
