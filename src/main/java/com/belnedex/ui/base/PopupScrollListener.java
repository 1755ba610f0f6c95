/*
 * Scroll listener that keeps a drop-down popup attached to its anchor. On each scroll it
 * recomputes the position from the anchor and the stored offsets, records whether the popup now
 * sits above the anchor, and moves the popup there.
 */
package com.belnedex.ui.base;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    final PopupWindowS popup;

    PopupScrollListener(PopupWindowS popupWindowS) {
        this.popup = popupWindowS;
    }

    public final void onScrollChanged() {
        // The anchor is held through a reference whose get() can return null; the scroll is
        // ignored if the anchor is gone or the popup has no view yet.
        View view = (View) this.popup.anchorRef.get();
        if (view != null && this.popup.popupView != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.popup.popupView.getLayoutParams();
            PopupWindowS.setAboveAnchor(this.popup,
                    PopupWindowS.findDropDownPosition(this.popup, view, layoutParams, this.popup.offsetX, this.popup.offsetY));
            this.popup.update(layoutParams.x, layoutParams.y, true);
        }
    }
}
