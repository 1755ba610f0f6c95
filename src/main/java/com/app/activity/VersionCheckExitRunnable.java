package com.app.activity;

import com.belnedex.utils.ContextUtil;

final class VersionCheckExitRunnable implements Runnable {
    final VersionCallback callback;

    VersionCheckExitRunnable(VersionCallback cb) { callback = cb; }

    @Override
    public final void run() {
        ContextUtil.exitGame();
    }
}
