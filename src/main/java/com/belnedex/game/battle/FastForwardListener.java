/*
 * Reacts to the fast-forward checkbox by setting the game logic period to 6 when checked and 8
 * when unchecked, then recording the choice in panel.fastForward.
 */
package com.belnedex.game.battle;

import android.widget.CompoundButton;

import com.belnedex.game.base.GameActivity;

final class FastForwardListener implements CompoundButton.OnCheckedChangeListener {
    final BattleSkipPanel panel;

    FastForwardListener(BattleSkipPanel battleSkipPanel) {
        panel = battleSkipPanel;
    }

    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            GameActivity.instance.game.getLogic().setPeriod(6L);
        } else {
            GameActivity.instance.game.getLogic().setPeriod(8L);
        }
        panel.fastForward = flag;
    }
}
