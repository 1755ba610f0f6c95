/*
 * Timed task that sets the game logic period to 6, the checked fast-forward value, without
 * touching the panel's fastForward flag.
 */
package com.belnedex.game.battle;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.TimedTask;

public final class FastForwardTask extends TimedTask {
    final BattleSkipPanel panel;

    public FastForwardTask(BattleSkipPanel battleSkipPanel) {
        panel = battleSkipPanel;
    }

    @Override
    public final void execute() {
        GameActivity.instance.game.getLogic().setPeriod(6L);
    }
}
