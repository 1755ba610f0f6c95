/*
 * Click listener that, like the exit listener, only asks its NoticePopup to dismiss itself through
 * dismissIfShowing.
 */
package com.game.view;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final NoticePopup owner;

    RefreshClickListener(NoticePopup owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.dismissIfShowing();
    }
}
