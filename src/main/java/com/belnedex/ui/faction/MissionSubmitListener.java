/*
 * Click handler for the warning box's submit button. It dismisses the box first, then reopens the
 * mission dialog that FactionMissionTask closed.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.game.view.MessageBox;

final class MissionSubmitListener implements View.OnClickListener {
    final FactionMissionDialog panel;
    private final MessageBox dialog;

    MissionSubmitListener(final FactionMissionDialog dialog1, final MessageBox messageBox) {
        panel = dialog1;
        dialog = messageBox;
    }

    public final void onClick(final View view) {
        dialog.dismiss();
        panel.open();
    }
}
