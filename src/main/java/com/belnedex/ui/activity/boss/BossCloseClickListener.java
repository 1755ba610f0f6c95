/*
 * Click handler that calls closePanel on the boss panel, which asks the panel's popup to hide.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

final class BossCloseClickListener implements View.OnClickListener {
    final BossPanel panel;

    BossCloseClickListener(BossPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onClick(View view) {
        this.panel.closePanel();
    }
}
