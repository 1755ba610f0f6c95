/*
 * Confirm button of the pause dialog: it sends a pause request for the cached player id and name
 * through the panel's guildRequest, then dismisses the dialog without waiting for the reply.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ConfirmDialogListener implements View.OnClickListener {
    final OnHookView panel;
    private final NoticePopup dialog;

    ConfirmDialogListener(OnHookView panel, NoticePopup dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.panel.guildRequest.sendPause(GameState.cachedIdA, GameState.cachedNameB);
        this.dialog.dismissIfShowing();
    }
}
