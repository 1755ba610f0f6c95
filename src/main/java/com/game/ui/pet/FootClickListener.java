/*
 * Footer click handler: marks the given button pressed and dismisses the given popup, but leaves
 * that popup in GameState.pendingEvents.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.CButton;
import com.game.view.NoticePopup;

final class FootClickListener implements View.OnClickListener {
    private final CButton button;
    private final NoticePopup notice;

    FootClickListener(CButton button, NoticePopup notice) {
        this.button = button;
        this.notice = notice;
    }

    public final void onClick(View view) {
        button.setPressed(true);
        notice.dismissIfShowing();
    }
}
