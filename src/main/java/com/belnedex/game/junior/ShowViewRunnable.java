/*
 * Shows the task box on the main thread. It hides the chat window if that is running, makes the
 * box visible if it is not already, and brings it to the front so it draws above its siblings.
 */
package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.game.base.MainMenuView;

final class ShowViewRunnable implements Runnable {
    final TaskBoxView owner;

    ShowViewRunnable(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void run() {
        if (MainMenuView.getInstance().chatView.running) {
            MainMenuView.getInstance().chatView.hideWindow();
        }
        if (this.owner.npcTaskBox.getVisibility() != View.VISIBLE) {
            this.owner.npcTaskBox.setVisibility(View.VISIBLE);
        }
        this.owner.npcTaskBox.bringToFront();
    }
}
