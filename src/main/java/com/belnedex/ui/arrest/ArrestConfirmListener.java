/*
 * Handles a click in the arrest panel's notice window. When type is 1 it first sends a score
 * request with the cached id, the cached name and count plus 2, then it always dismisses the
 * window.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ArrestConfirmListener implements View.OnClickListener {
    private final int type;
    private final int count;
    final ArrestPanel panel;

    ArrestConfirmListener(ArrestPanel panel, int type, int count) {
        this.panel = panel;
        this.type = type;
        this.count = count;
    }

    @Override
    public final void onClick(View v) {
        if (this.type == 1) {
            // The score sent is offset from the stored count, so a count of 1 sends 3.
            this.panel.statusRequest.requestScore(GameState.cachedIdA, GameState.cachedNameB, this.count + 2);
        }
        this.panel.noticeWindow.dismiss();
    }
}
