/*
 * Posted to the main thread by ExitBattleTask when GameState.eventIndex is not -1, and performs
 * the same steps as EnterBattleTask. It leaves eventIndex at -1, so it is not posted again until
 * the index is set elsewhere.
 */
package com.belnedex.game.action;

import java.util.LinkedList;

import com.belnedex.game.base.GameState;
import com.belnedex.ui.guide.ModulePopup;

final class ExitClearTask implements Runnable {
    final ExitBattleTask owner;

    ExitClearTask(ExitBattleTask owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ModulePopup popup = new ModulePopup(this.owner.owner.context, 17);
        MapController.getInstance().openMenu((LinkedList) null);
        MapController.getInstance().getHero().setPathQueue((LinkedList) null);
        popup.show();
        GameState.eventIndex = -1;
    }
}
