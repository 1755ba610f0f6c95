/*
 * Run on the main thread after a failed battle start; makes all three slot boxes and all three
 * challenge buttons clickable again.
 */
package com.belnedex.ui.challenge3;

final class ReenableAllButtonsRunnable implements Runnable {
    final BattleStartHandler owner;

    ReenableAllButtonsRunnable(BattleStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.owner.boxLayouts[0].setClickable(true);
        owner.owner.boxLayouts[1].setClickable(true);
        owner.owner.boxLayouts[2].setClickable(true);
        owner.owner.challengeButton1.setClickable(true);
        owner.owner.challengeButton2.setClickable(true);
        owner.owner.challengeButton3.setClickable(true);
    }
}
