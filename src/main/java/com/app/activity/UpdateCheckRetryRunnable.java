package com.app.activity;

final class UpdateCheckRetryRunnable implements Runnable {
    final UpdateCheckCallback callback;

    UpdateCheckRetryRunnable(UpdateCheckCallback cb) { callback = cb; }

    @Override
    public final void run() {
        callback.activity.startUpdateCheck();
    }
}
