/*
 * Click handler for the stop dialog's cancel button, which ShowStopDialogListener builds. A click
 * only dismisses the given popup and sends nothing to the server.
 */
package com.belnedex.onhook;

import android.view.View;

import com.game.view.NoticePopup;

final class CancelOptionListener implements View.OnClickListener {
    final OnHookView panel;
    private final NoticePopup dialog;

    CancelOptionListener(OnHookView panel, NoticePopup dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismissIfShowing();
    }
}
