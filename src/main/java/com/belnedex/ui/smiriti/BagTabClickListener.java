/*
 * Click handler that switches its dialog to tab 2, which shows the bag panel.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

final class BagTabClickListener implements View.OnClickListener {
    final SmiritiDialog screen;

    BagTabClickListener(SmiritiDialog screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View v) {
        screen.switchTab(2);
    }
}
