package com.app.activity;

final class VersionCheckRetryRunnable implements Runnable {
    final VersionCallback callback;

    VersionCheckRetryRunnable(VersionCallback cb) { callback = cb; }

    @Override
    public final void run() {
        callback.activity.startVersionCheck();
    }
}
