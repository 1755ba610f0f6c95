package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.game.base.GameActivity;

final class ReplayClickListener implements View.OnClickListener {
    final BattleSkipPanel panel;

    ReplayClickListener(BattleSkipPanel battleSkipPanel) {
        panel = battleSkipPanel;
    }

    /**
     * Any click forwards to the messenger's battle replay; the view argument is not read.
     */
    public final void onClick(View view) {
        GameActivity.instance.game.getMessenger().battle.replay();
    }
}
