/*
 * Deferred task that opens MenuActivity from the main activity, then finishes the main activity so
 * it leaves the back stack.
 */
package com.app.activity;

import android.content.Intent;

final class OpenMenuRunnable
implements Runnable {
    final MainActivity mainActivity;

    OpenMenuRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        this.mainActivity.startActivity(new Intent(this.mainActivity, MenuActivity.class));
        this.mainActivity.finish();
    }
}
