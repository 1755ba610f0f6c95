package com.belnedex.ui.arrest;

import android.view.View;

final class OutputZeroListener implements View.OnClickListener {
    final ArrestPanel panel;

    OutputZeroListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Stores slot 0 in tokenIndex, which RewardClaimHandler uses to index tokenIds and
        // tokenCounts.
        this.panel.tokenIndex = 0;
        this.panel.showOutputDialog(0);
    }
}
