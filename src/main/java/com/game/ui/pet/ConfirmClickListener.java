/*
 * Treats GameState.pendingEvents as a queue of NoticePopups: each click dismisses and removes the
 * head, then shows the next popup at its own root view, so queued popups appear one by one.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ConfirmClickListener implements View.OnClickListener {
    public final void onClick(View view) {
        if ((GameState.pendingEvents != null) && (GameState.pendingEvents.size() > 0)) {
            ((NoticePopup) GameState.pendingEvents.get(0)).dismissIfShowing();
            GameState.pendingEvents.remove(0);
            if (GameState.pendingEvents.size() > 0) {
                ((NoticePopup) GameState.pendingEvents.get(0)).showAt(((NoticePopup) GameState.pendingEvents.get(0)).getRootView());
            }
        }
    }
}
