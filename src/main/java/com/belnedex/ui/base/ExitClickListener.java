/*
 * Click handler that hides the war map popup through its panel, then asks the map controller to
 * start the faction war.
 */
package com.belnedex.ui.base;

import android.view.View;

import com.belnedex.game.action.MapController;

final class ExitClickListener implements View.OnClickListener {
    final WarMapPanel panel;

    ExitClickListener(WarMapPanel warMapPanel) {
        this.panel = warMapPanel;
    }

    public final void onClick(View view) {
        this.panel.release();
        MapController.getInstance().startFactionWar();
    }
}
