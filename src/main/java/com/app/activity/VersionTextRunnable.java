/*
 * Writes the server's resource version number into the activity's serverVersionText;
 * VersionCallback posts it to the main thread.
 */
package com.app.activity;

final class VersionTextRunnable implements Runnable {
    final VersionCallback callback;
    private final int version;

    VersionTextRunnable(VersionCallback cb, int v) { callback = cb; version = v; }

    @Override
    public final void run() {
        callback.activity.serverVersionText.setText(String.valueOf(version));
    }
}
