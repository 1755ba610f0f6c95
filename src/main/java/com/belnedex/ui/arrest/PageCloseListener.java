/*
 * On click, only asks the arrest panel's page view to hide, without showing the reward list
 * afterward.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class PageCloseListener implements View.OnClickListener {
    final ArrestPanel panel;

    PageCloseListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.pageView.requestHide();
    }
}
