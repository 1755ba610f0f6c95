/*
 * Click handler that switches its dialog to tab 1, showing the enhance panel and hiding the bag
 * panel.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

final class EnhanceTabClickListener implements View.OnClickListener {
    final SmiritiDialog screen;

    EnhanceTabClickListener(SmiritiDialog screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View v) {
        screen.switchTab(1);
    }
}
