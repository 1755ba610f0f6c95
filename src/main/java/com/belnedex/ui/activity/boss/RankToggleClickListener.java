/*
 * Click handler for the boss panel's rank button; it opens the RankPanel, which shows its popup
 * and requests the team list.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

final class RankToggleClickListener implements View.OnClickListener {
    final BossPanel panel;

    RankToggleClickListener(BossPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onClick(View view) {
        this.panel.rankPanel.open();
    }
}
