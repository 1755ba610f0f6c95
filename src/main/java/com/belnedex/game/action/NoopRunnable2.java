/*
 * Runnable posted to the main thread by StartBattleTask; its run method does nothing.
 */
package com.belnedex.game.action;

final class NoopRunnable2 implements Runnable {
    final StartBattleTask owner;

    NoopRunnable2(StartBattleTask owner) {
        this.owner = owner;
    }

    @Override
    final public void run() {
    }
}
