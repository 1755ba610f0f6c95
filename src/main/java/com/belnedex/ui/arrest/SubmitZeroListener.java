/*
 * On click, stores 0 as the panel's rewardIndex and then calls submitArrest(0), so the index is
 * set before submission runs.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class SubmitZeroListener implements View.OnClickListener {
    final ArrestPanel panel;

    SubmitZeroListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardIndex = 0;
        this.panel.submitArrest(0);
    }
}
