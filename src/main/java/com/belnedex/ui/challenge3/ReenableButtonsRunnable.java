package com.belnedex.ui.challenge3;

final class ReenableButtonsRunnable implements Runnable {
    final BattleStartHandler owner;

    ReenableButtonsRunnable(BattleStartHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Unlike the failure path, this leaves the slot buttons untouched.
        owner.owner.actionButton1.setClickable(true);
        owner.owner.actionButton2.setClickable(true);
        owner.owner.challengeButton.setClickable(true);
    }
}
