/*
 * Close click handler that dismisses the panel's popup and does nothing else, sending no request.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionCloseClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionCloseClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        owner.popup.dismiss();

    }

}
