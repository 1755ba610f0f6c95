/*
 * Click listener that calls ContextUtil.exitGame on any click; the clicked view does not affect
 * the outcome.
 */
package com.game.view;

import android.view.View;

import com.belnedex.utils.ContextUtil;

final class HelpClickListener implements View.OnClickListener {
    final NoticePopup owner;

    HelpClickListener(NoticePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ContextUtil.exitGame();
    }
}
