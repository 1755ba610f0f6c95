/*
 * Click listener that asks its NoticePopup to close itself through dismissIfShowing.
 */
package com.game.view;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final NoticePopup owner;

    ExitClickListener(NoticePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissIfShowing();
    }
}
