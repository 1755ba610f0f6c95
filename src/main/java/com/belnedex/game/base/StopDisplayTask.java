/*
 * Runnable that hides the current alert through GameActivity.instance's alertManager, so instance
 * must already be set.
 */
package com.belnedex.game.base;

final class StopDisplayTask implements Runnable {
    final MainMenuView owner;

    StopDisplayTask(MainMenuView self) {
        owner = self;
    }

    @Override
    public final void run() {
        GameActivity.instance.alertManager.hideAlert();
    }
}
