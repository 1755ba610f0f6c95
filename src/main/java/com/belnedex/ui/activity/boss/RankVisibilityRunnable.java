/*
 * Runs on the main thread to switch the main menu between boss ranking mode and normal mode. When
 * visible is true it stops the quest panel, hides battle skip and the auto text, and shows the
 * rank button; when false it reverses each of those steps. Views are changed only when their
 * visibility differs.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.settings.ActionQueue;

final class RankVisibilityRunnable implements Runnable {
    final BossPanel panel;
    private final boolean visible;

    RankVisibilityRunnable(BossPanel bossPanel, boolean z) {
        this.panel = bossPanel;
        this.visible = z;
    }

    @Override
    public final void run() {
        if (this.visible) {
            MainMenuView.getInstance().questPanel.setRunning(false);
            MainMenuView.getInstance().battleSkipPanel.setVisible(false);
            if (this.panel.rankButton.getVisibility() != View.VISIBLE) {
                this.panel.rankButton.setVisibility(View.VISIBLE);
            }
            MainMenuView.getInstance().setAutoTextVisible(false);
            return;
        }
        MainMenuView.getInstance().questPanel.setRunning(true);
        MainMenuView.getInstance().battleSkipPanel.setVisible(true);
        if (this.panel.rankButton.getVisibility() != View.GONE) {
            this.panel.rankButton.setVisibility(View.GONE);
        }
        MainMenuView.getInstance().setAutoTextVisible(true);
    }
}
