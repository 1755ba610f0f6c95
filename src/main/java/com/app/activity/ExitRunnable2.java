/*
 * Exit action of the failure dialog that VersionCallback shows; it ends the game through exitGame.
 */
package com.app.activity;

import com.belnedex.utils.ContextUtil;

final class ExitRunnable2 implements Runnable {
    final VersionCallback callback;

    ExitRunnable2(VersionCallback cb) { callback = cb; }

    @Override
    public final void run() {
        ContextUtil.exitGame();
    }
}
