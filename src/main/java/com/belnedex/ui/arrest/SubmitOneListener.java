/*
 * On click, stores 1 as the panel's rewardIndex and then calls submitArrest(1), so the index is
 * set before submission runs.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class SubmitOneListener implements View.OnClickListener {
    final ArrestPanel panel;

    SubmitOneListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardIndex = 1;
        this.panel.submitArrest(1);
    }
}
