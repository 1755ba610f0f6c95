/*
 * Runs ServerActivity.clearViews for the given activity and does nothing else.
 */
package com.app.activity;

// Loads the server list
final class ServerLoadRunnable implements Runnable {
    final ServerActivity activity;

    ServerLoadRunnable(ServerActivity a) { activity = a; }

    @Override
    public final void run() {
        ServerActivity.clearViews(activity);
    }
}
