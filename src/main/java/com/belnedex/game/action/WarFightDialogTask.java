/*
 * Runs on the main thread and reuses StoneManager's single dialog for a fight confirm. Old buttons
 * are cleared first so earlier listeners are not kept; then the tip, OK and Cancel are set and the
 * dialog is shown.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;

final class WarFightDialogTask implements Runnable {
    final StoneManager manager;
    private final int stoneId;
    
    WarFightDialogTask(StoneManager manager, int stoneId) {
        this.manager = manager;
        this.stoneId = stoneId;
    }
    
    @Override
    public final void run() {                             
        manager.dialog.clearButtons();
        manager.dialog.setMessage(manager.context.getString(R.string.faction_war_fight_tip));
        manager.dialog.addMiddleButton(R.string.ok, new WarFightConfirmListener(this, stoneId));
        manager.dialog.addMiddleButton(R.string.cancel, new WarFightCancelListener(this));
        manager.dialog.show();
    }
}
