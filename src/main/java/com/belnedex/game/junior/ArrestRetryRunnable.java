/*
 * Main-thread task, posted by ArrestCallback, that refreshes the callback's owning task box.
 */
package com.belnedex.game.junior;

final class ArrestRetryRunnable implements Runnable {
    final ArrestCallback callback;

    ArrestRetryRunnable(ArrestCallback arrestCallback) {
        this.callback = arrestCallback;
    }

    @Override
    public final void run() {
        this.callback.owner.refresh();
    }
}
