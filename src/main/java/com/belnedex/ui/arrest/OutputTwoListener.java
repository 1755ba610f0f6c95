package com.belnedex.ui.arrest;

import android.view.View;

final class OutputTwoListener implements View.OnClickListener {
    final ArrestPanel panel;

    OutputTwoListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Stores slot 2 in tokenIndex, which RewardClaimHandler uses to index tokenIds and
        // tokenCounts.
        this.panel.tokenIndex = 2;
        this.panel.showOutputDialog(2);
    }
}
