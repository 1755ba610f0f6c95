package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.game.action.BattleController;

import com.belnedex.game.base.GameActivity;

final class ReplayClickListener implements View.OnClickListener {
    final BattleSkipPanel panel;

    ReplayClickListener(BattleSkipPanel battleSkipPanel) {
        panel = battleSkipPanel;
    }

    /**
     * Any click plays the shown battle report again from its start, with no index callback; the
     * view argument is not read. (BattleSkipPanel keeps the replay button GONE.)
     */
    public final void onClick(View view) {
        BattleController battle = GameActivity.instance.game.getLogic().battle;
        battle.startBattleById(battle.battleData.root.toString());
    }
}
