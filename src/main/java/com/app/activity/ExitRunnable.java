/*
 * Exit action of the failure dialog that UpdateCheckCallback shows; it ends the game through
 * exitGame.
 */
package com.app.activity;

import com.belnedex.utils.ContextUtil;

// Exit button handler
final class ExitRunnable implements Runnable {
    final UpdateCheckCallback callback;

    ExitRunnable(UpdateCheckCallback cb) { callback = cb; }

    @Override
    public final void run() {
        ContextUtil.exitGame();
    }
}
