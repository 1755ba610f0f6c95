/*
 * Saves the formation and then hides the panel, in that order.
 */
package com.game.ui.pet;

final class FormationSaveRunnable implements Runnable {
    final PetPanel screen;

    FormationSaveRunnable(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void run() {
        this.screen.saveFormation();
        this.screen.hidePanel();
    }
}
