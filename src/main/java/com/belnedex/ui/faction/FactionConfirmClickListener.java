/*
 * Confirm click handler that only calls reload on the owning panel; it sends no request itself.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionConfirmClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionConfirmClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        owner.reload();
    }

}
