/*
 * Click handler that tells its war map panel to release, which posts a hide request for that
 * panel's popup.
 */
package com.belnedex.ui.base;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final WarMapPanel panel;

    CloseClickListener(WarMapPanel warMapPanel) {
        this.panel = warMapPanel;
    }

    public final void onClick(View view) {
        this.panel.release();
    }
}
