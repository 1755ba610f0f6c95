package com.belnedex.game.junior;

import android.view.View;

/**
 * Click listener for the popup close button.
 * Delegates to JuniorPartPopup.hide() to dismiss the popup window.
 */
final class PopupCloseClickListener implements View.OnClickListener {
    /** Reference to the owning JuniorPartPopup */
    final JuniorPartPopup owner;

    PopupCloseClickListener(JuniorPartPopup juniorPartPopup) {
        this.owner = juniorPartPopup;
    }

    /**
     * Called when the close button is clicked; hides the popup.
     */
    @Override
    public final void onClick(View view) {
        // Dismissing also clears the parts list shared with the adapter.
        this.owner.hide();
    }
}
