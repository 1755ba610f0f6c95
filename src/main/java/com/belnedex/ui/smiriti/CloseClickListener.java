/*
 * Click handler that calls close() on its dialog, which resets the views and hides the popup.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SmiritiDialog screen;

    CloseClickListener(SmiritiDialog screen) {
        this.screen = screen;
    }
    @Override
    public final void onClick(View v) {
        screen.close();
    }
}
