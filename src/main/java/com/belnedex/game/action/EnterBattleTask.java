/*
 * Passes null to openMenu and to the hero's setPathQueue, shows a ModulePopup built with the
 * controller's context and argument 17, and then resets GameState.eventIndex to -1. ExitClearTask
 * runs the same steps.
 */
package com.belnedex.game.action;

import java.util.LinkedList;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.guide.ModulePopup;

final class EnterBattleTask implements Runnable {
    final BattleController owner;

    EnterBattleTask(BattleController owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ModulePopup popup = new ModulePopup(this.owner.context, 17);
        MapController.getInstance().openMenu((LinkedList) null);
        MapController.getInstance().getHero().setPathQueue((LinkedList) null);
        popup.show();
        GameState.eventIndex = -1;
    }
}
