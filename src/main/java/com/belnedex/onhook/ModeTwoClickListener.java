/*
 * Mode-two button: sets dialogState to 2 before opening the dialog, so ConfirmModeListener then
 * requires VIP 2 and 5 gold.
 */
package com.belnedex.onhook;

import android.view.View;

final class ModeTwoClickListener implements View.OnClickListener {
    final OnHookView panel;

    ModeTwoClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.dialogState = 2;
        this.panel.showOpenDialog();
    }
}
