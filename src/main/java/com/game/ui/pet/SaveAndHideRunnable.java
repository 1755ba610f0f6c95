/*
 * Calls saveFormation and then hidePanel on the given PetPanel, in that order.
 */
package com.game.ui.pet;

final class SaveAndHideRunnable implements Runnable {
    final PetPanel panel;

    SaveAndHideRunnable(PetPanel panel) {
        this.panel = panel;
    }

    public final void run() {
        panel.saveFormation();
        panel.hidePanel();
    }
}
