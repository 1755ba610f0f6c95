/*
 * Close-button handler: release refreshes the main menu and then asks the popup panel to hide.
 */
package com.belnedex.ui.faction2;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final FactionWarView outer;

    CloseClickListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onClick(View v) {
        outer.release();
        
    }
}
