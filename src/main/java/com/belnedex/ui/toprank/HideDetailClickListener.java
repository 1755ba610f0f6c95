/*
 * Hides the small role or pet info panel when its close button is tapped, leaving the ranking list
 * open.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class HideDetailClickListener implements View.OnClickListener {
    HideDetailClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.rolePanel.setVisibility(View.GONE);
    }

    private final TopRankPanel owner;
}
