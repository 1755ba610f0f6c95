/*
 * On click, stores 3 as the panel's rewardIndex and then calls submitArrest(3), so the index is
 * set before submission runs.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class SubmitThreeListener implements View.OnClickListener {
    final ArrestPanel panel;

    SubmitThreeListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardIndex = 3;
        this.panel.submitArrest(3);
    }
}
