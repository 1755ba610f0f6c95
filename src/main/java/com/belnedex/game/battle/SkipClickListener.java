package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.game.base.GameActivity;

final class SkipClickListener implements View.OnClickListener {
    final BattleSkipPanel panel;

    SkipClickListener(BattleSkipPanel battleSkipPanel) {
        panel = battleSkipPanel;
    }

    /**
     * Any click ends the running battle (BattleController.endBattle queues the skip); the view
     * argument is not read.
     */
    public final void onClick(View view) {
        GameActivity.instance.game.getLogic().battle.endBattle();
    }
}
