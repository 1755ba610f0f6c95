/*
 * Click listener that calls dismissIfShowing on the NoticePopup it was built with, whichever view
 * is clicked.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissClickListener implements View.OnClickListener {
    private final NoticePopup dialog;

    DismissClickListener(NoticePopup noticePopup) {
        this.dialog = noticePopup;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissIfShowing();
    }
}
