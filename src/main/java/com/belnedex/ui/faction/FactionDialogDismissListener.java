/*
 * Dismiss event handler whose only effect is to set the panel's isShowing flag to false.
 */
package com.belnedex.ui.faction;

import com.belnedex.ui.base.EventListener;

final class FactionDialogDismissListener implements EventListener {

    final FactionPanel owner;

    FactionDialogDismissListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onEvent() {
        owner.isShowing = false;
    }
}
