/*
 * Ties the mission dialog's close button to FactionMissionDialog.close, which queues the map menu
 * and hides the popup.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final FactionMissionDialog dialog;

    CloseClickListener(FactionMissionDialog factionmissiondialog) {
        super();
        dialog = factionmissiondialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.close();
    }
}
