package com.game.ui.pet;

/**
 * Runs as the dialog's dismiss action and clears the buyGasDialogShown flag shared with the buy-gas
 * dialog.
 */
final class ResetDevelopFlagRunnable implements Runnable {
    final DevelopClickListener owner;

    ResetDevelopFlagRunnable(DevelopClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void run() {
        this.owner.screen.buyGasDialogShown = false;
    }
}
