/*
 * OK handler for the time-too-short notice built by ShowStatusRunnable: it dismisses that notice
 * first, then calls the panel's releaseResources.
 */
package com.belnedex.onhook;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissAndRefreshListener implements View.OnClickListener {
    final OnHookView panel;
    private final NoticePopup dialog;

    DismissAndRefreshListener(OnHookView panel, NoticePopup dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissIfShowing();
        this.panel.releaseResources();
    }
}
