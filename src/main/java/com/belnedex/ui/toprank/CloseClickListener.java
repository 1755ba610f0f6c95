/*
 * Hides the whole ranking popup through the owner's PopupPanel when the close button is tapped.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    CloseClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dialog.requestHide();
    }

    private final TopRankPanel owner;
}
