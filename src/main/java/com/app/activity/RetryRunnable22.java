/*
 * Retry action of the failure dialog that VersionCallback shows; it runs startVersionCheck again.
 */
package com.app.activity;

final class RetryRunnable22 implements Runnable {
    final VersionCallback callback;

    RetryRunnable22(VersionCallback cb) { callback = cb; }

    @Override
    public final void run() {
        callback.activity.startVersionCheck();
    }
}
