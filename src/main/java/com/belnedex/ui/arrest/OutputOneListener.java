package com.belnedex.ui.arrest;

import android.view.View;

final class OutputOneListener implements View.OnClickListener {
    final ArrestPanel panel;

    OutputOneListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        // Stores slot 1 in tokenIndex, which RewardClaimHandler uses to index tokenIds and
        // tokenCounts.
        this.panel.tokenIndex = 1;
        this.panel.showOutputDialog(1);
    }
}
