/*
 * Retry action of the failure dialog that UpdateCheckCallback shows; it runs startUpdateCheck
 * again.
 */
package com.app.activity;

final class RetryRunnable2 implements Runnable {
    final UpdateCheckCallback callback;

    RetryRunnable2(UpdateCheckCallback cb) { callback = cb; }

    @Override
    public final void run() {
        callback.activity.startUpdateCheck();
    }
}
