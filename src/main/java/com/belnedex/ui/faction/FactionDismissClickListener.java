/*
 * Opens the panel's confirm dialog with the dismiss title and warning strings and code 3, the same
 * code FactionApplyHandleClickListener treats as disband.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.uc.R;

final class FactionDismissClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionDismissClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
    	FactionPanel.showConfirmDialog(owner, R.string.commerce_dimiss, R.string.faction_dismiss_warnning, 3);
    }
}
