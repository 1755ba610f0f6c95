/*
 * Adds 1000 to the panel's gasAmount and shows the total; FeedSuccessHandler posts it to the main
 * thread.
 */
package com.game.ui.pet;

final class GasTickTask implements Runnable {
    final FeedSuccessHandler owner;

    GasTickTask(FeedSuccessHandler owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.panel.gasAmount = (1000L + owner.panel.gasAmount);
        owner.panel.currentGasText.setText(String.valueOf(owner.panel.gasAmount));
    }
}
