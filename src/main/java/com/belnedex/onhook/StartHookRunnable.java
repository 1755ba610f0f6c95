/*
 * Runs on the main thread after a successful start: it requests the reward info for the cached
 * player id and name, then calls the panel's releaseResources.
 */
package com.belnedex.onhook;

import com.belnedex.game.base.GameState;

final class StartHookRunnable implements Runnable {
    final StartHookCallback callback;

    StartHookRunnable(StartHookCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.panel.rewardRequest.sendRewardRequest(GameState.cachedIdA, GameState.cachedNameB);
        this.callback.panel.releaseResources();
    }
}
