/*
 * Cancel click handler that only calls reload on the owning panel, like the confirm listener.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionCancelClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionCancelClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        owner.reload();
    }
}
