/*
 * Reloads the current tab by calling refresh, which repeats switchMode with the unchanged mode.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    RefreshClickListener(TopRankPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.refresh();
    }

    private final TopRankPanel owner;
}
