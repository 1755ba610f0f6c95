/*
 * On click, asks the panel's page view to hide and then shows the panel's reward list.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class CloseAndResetListener implements View.OnClickListener {
    final ArrestPanel panel;

    CloseAndResetListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.pageView.requestHide();
        this.panel.rewardList.show();
    }
}
