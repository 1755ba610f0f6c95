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
        // The mission dialog closes for every result, but only type 1 follows with the warning
        // box.
        owner.panel.close();
        if (type == 1) {
            final MessageBox dialog2 = new MessageBox(owner.panel.context);
            dialog2.setClosable(false);
            dialog2.setIconType(1);
            dialog2.setTitle(owner.panel.context.getString(R.string.faction_mission_title));
            dialog2.setMessage(owner.panel.context.getString(R.string.faction_mission_warnning));
            // The box is not closable, so this button is its only exit.
            dialog2.addLongButton(R.string.faction_mission_submit, new MissionSubmitListener(owner.panel, dialog2));
            dialog2.show();
        }
    }
}
