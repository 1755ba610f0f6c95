package com.belnedex.ui.challenge3;

/**
 * Makes the three menu buttons clickable again. It touches views, so it must run on the main
 * thread.
 */
final class ResetButtonsRunnable implements Runnable {
    final ChallengePage owner;

    ResetButtonsRunnable(ChallengePage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.menuButton1.setClickable(true);
        owner.menuButton2.setClickable(true);
        owner.menuButton3.setClickable(true);
    }
}
