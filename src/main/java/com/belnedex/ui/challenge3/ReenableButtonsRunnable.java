/*
 * Run after a successful battle start; makes the three challenge buttons clickable again and
 * leaves the slot boxes as they are.
 */
package com.belnedex.ui.challenge3;

final class ReenableButtonsRunnable implements Runnable {
    final BattleStartHandler owner;

    ReenableButtonsRunnable(BattleStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.challengeButton1.setClickable(true);
        owner.owner.challengeButton2.setClickable(true);
        owner.owner.challengeButton3.setClickable(true);
    }
}
