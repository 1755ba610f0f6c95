/*
 * Mode-one button: sets dialogState to 1 before showing the open dialog, so ConfirmModeListener
 * later sends the start with no VIP or gold check.
 */
package com.belnedex.onhook;

import android.view.View;

final class ModeOneClickListener implements View.OnClickListener {
    final OnHookView panel;

    ModeOneClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.dialogState = 1;
        this.panel.showOpenDialog();
    }
}
