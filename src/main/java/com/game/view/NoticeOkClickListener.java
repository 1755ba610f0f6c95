package com.game.view;

import android.view.View;

import com.belnedex.utils.ContextUtil;

final class NoticeOkClickListener implements View.OnClickListener {
    final NoticePopup owner;

    NoticeOkClickListener(NoticePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Clicking ends the whole game through ContextUtil, not just this popup.
        ContextUtil.exitGame();
    }
}
