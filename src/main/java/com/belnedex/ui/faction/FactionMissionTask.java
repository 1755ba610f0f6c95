/*
 * Closes the mission dialog on the main thread. When the reply type is 1, it also shows a warning
 * box with closing disabled. Its one long button, through MissionSubmitListener, dismisses the box
 * and reopens the dialog.
 */
package com.belnedex.ui.faction;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class FactionMissionTask implements Runnable {
    final FactionMissionResponse owner;
    private final int type;

    FactionMissionTask(final FactionMissionResponse response, final int i) {
        owner = response;
        type = i;
    }

    public final void run() {
        owner.panel.close();
        // Any type other than 1 only closes the dialog.
        if (type == 1) {
            final MessageBox warningBox = new MessageBox(owner.panel.context);
            warningBox.setClosable(false);
            warningBox.setIconType(1);
            warningBox.setTitle(owner.panel.context.getString(R.string.faction_mission_title));
            warningBox.setMessage(owner.panel.context.getString(R.string.faction_mission_warnning));
            warningBox.addLongButton(R.string.faction_mission_submit, new MissionSubmitListener(owner.panel, warningBox));
            warningBox.show();
        }
    }
}
