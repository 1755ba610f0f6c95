/*
 * On click, stores 2 as the panel's rewardIndex and then calls submitArrest(2), so the index is
 * set before submission runs.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class SubmitTwoListener implements View.OnClickListener {
    final ArrestPanel panel;

    SubmitTwoListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.rewardIndex = 2;
        this.panel.submitArrest(2);
    }
}
