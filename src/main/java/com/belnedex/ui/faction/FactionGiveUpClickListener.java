/*
 * Opens the panel's confirm dialog with the give-up title and warning strings and code 1, the code
 * FactionApplyHandleClickListener treats as give up.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.uc.R;

final class FactionGiveUpClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionGiveUpClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
    	FactionPanel.showConfirmDialog(owner, R.string.faction_giveup, R.string.faction_giveup_warnning, 1);
    }
}
