/*
 * Repositions a TeachPopup once per attach, at the first global layout, when the content's
 * measured size is known.
 */
package com.belnedex.ui.guide;

import android.view.ViewTreeObserver;

final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final TeachPopup popup;

    @Override
    public final void onGlobalLayout() {
        // attach clears positioned, so later layout passes leave the popup where it is.
        if (!popup.positioned) {
            popup.updatePosition();
            popup.positioned = true;
        }
    }

    PopupLayoutListener(TeachPopup popup) {
        this.popup = popup;
    }
}
