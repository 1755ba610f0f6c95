package com.belnedex.ui.challenge3;

final class ReenableAllButtonsRunnable implements Runnable {
    final BattleStartHandler owner;

    ReenableAllButtonsRunnable(BattleStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Used on failure: all six buttons come back, so a failed start leaves none of them
        // disabled.
        owner.owner.slotButtons[0].setClickable(true);
        owner.owner.slotButtons[1].setClickable(true);
        owner.owner.slotButtons[2].setClickable(true);
        owner.owner.actionButton1.setClickable(true);
        owner.owner.actionButton2.setClickable(true);
        owner.owner.challengeButton.setClickable(true);
    }
}
