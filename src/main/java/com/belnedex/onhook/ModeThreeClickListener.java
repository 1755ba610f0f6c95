/*
 * Mode-three button: sets dialogState to 3 before opening the dialog, so ConfirmModeListener then
 * requires VIP 5 and 20 gold.
 */
package com.belnedex.onhook;

import android.view.View;

final class ModeThreeClickListener implements View.OnClickListener {
    final OnHookView panel;

    ModeThreeClickListener(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.dialogState = 3;
        this.panel.showOpenDialog();
    }
}
