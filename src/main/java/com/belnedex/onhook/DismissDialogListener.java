/*
 * Click handler that dismisses the NoticePopup it was built with, if it is showing, and does
 * nothing else with the panel.
 */
package com.belnedex.onhook;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissDialogListener implements View.OnClickListener {
    final OnHookView panel;
    private final NoticePopup dialog;

    DismissDialogListener(OnHookView panel, NoticePopup dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissIfShowing();
    }
}
