/*
 * Click handler bound to the single NoticePopup passed to its constructor, which it dismisses if
 * showing on each click, so each popup needs its own listener instance.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.game.view.NoticePopup;

final class CloseClickListener3 implements View.OnClickListener {
    final GangFightPage activity;
    private final NoticePopup dialog;

    CloseClickListener3(GangFightPage gangFightPage, NoticePopup noticePopup) {
        this.activity = gangFightPage;
        this.dialog = noticePopup;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissIfShowing();
    }
}
