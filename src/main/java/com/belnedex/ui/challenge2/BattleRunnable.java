package com.belnedex.ui.challenge2;

import com.belnedex.game.base.GameState;

/**
 * Main-thread callback after battle initiation.
 * Reloads the challenge board for the selected page.
 */
final class BattleRunnable implements Runnable {

    final BattleCallback owner;

    BattleRunnable(BattleCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Requests the board again after a battle starts, with the same arguments open() uses.
        owner.owner.boardRequest.requestTimedEvent(
            GameState.cachedIdA,
            GameState.cachedNameB,
            owner.owner.selectedPage);
    }
}
