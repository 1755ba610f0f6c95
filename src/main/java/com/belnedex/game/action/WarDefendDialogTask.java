/*
 * Runs on the main thread and reuses StoneManager's single dialog for a defend confirm. Old
 * buttons are cleared first so earlier listeners are not kept; then the tip, OK and Cancel are set
 * and the dialog is shown.
 */
package com.belnedex.game.action;

import com.belnedex.uc.R;

final class WarDefendDialogTask implements Runnable {
    final StoneManager manager;
    private final int stoneId;
    
    WarDefendDialogTask(StoneManager manager, int stoneId) {
        this.manager = manager;
        this.stoneId = stoneId;
    }
    
    @Override
    public final void run() {                                
        manager.dialog.clearButtons();
        manager.dialog.setMessage(manager.context.getString(R.string.faction_war_defend_tip));
        manager.dialog.addMiddleButton(R.string.ok, new WarDefendConfirmListener(this, stoneId));
        manager.dialog.addMiddleButton(R.string.cancel, new WarDefendCancelListener(this));
        manager.dialog.show();
    }
}
