package com.belnedex.game.action;

/**
 * Runnable whose run body is empty, so running it has no effect.
 */
final class StartBattleNoopRunnable implements Runnable {
    final StartBattleTask owner;

    StartBattleNoopRunnable(StartBattleTask owner) {
        this.owner = owner;
    }

    @Override
    final public void run() {
    }
}
