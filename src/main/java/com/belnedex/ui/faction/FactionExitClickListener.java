/*
 * Opens the panel's confirm dialog with the exit title and warning strings and code 2, the code
 * FactionApplyHandleClickListener treats as leave.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.uc.R;

final class FactionExitClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionExitClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
    	FactionPanel.showConfirmDialog(owner, R.string.faction_exit, R.string.faction_exit_warnning, 2);
    }
}
