package com.game.ui.pet;

/**
 * Runs as the dialog's dismiss action and clears buyGasDialogShown so the dialog can open again.
 */
final class ResetBuyFlagRunnable implements Runnable {
    final BuyGasClickListener owner;

    ResetBuyFlagRunnable(BuyGasClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.screen.buyGasDialogShown = false;
    }
}
