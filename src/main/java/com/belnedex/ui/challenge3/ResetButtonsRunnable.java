/*
 * Makes the screen's life, attack and speed buttons clickable again in one step, without changing
 * their enabled state.
 */
package com.belnedex.ui.challenge3;

final class ResetButtonsRunnable implements Runnable {
    final ChallengeFogScreen owner;

    ResetButtonsRunnable(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.lifeButton.setClickable(true);
        owner.attackButton.setClickable(true);
        owner.speedButton.setClickable(true);
    }
}
