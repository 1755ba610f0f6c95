/*
 * Dialog close click handler that only calls reload on the owning panel, like the cancel and
 * confirm listeners.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionDialogCloseClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionDialogCloseClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        owner.reload();
    }
}
