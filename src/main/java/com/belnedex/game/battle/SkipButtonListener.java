/*
 * Handles a tap on the skip button while the battle is not aborted. A free skip, or a report with
 * skipFailLevel above 0, ends the battle at once and disables the button. Otherwise the VIP skip
 * tip is posted to the UI thread, which needs panel.context to be an Activity.
 */
package com.belnedex.game.battle;

import android.app.Activity;
import android.view.View;

import com.belnedex.game.action.BattleController;

public final class SkipButtonListener implements View.OnClickListener {
    final BattleSkipPanel panel;
    private final BattleReport state;
    private final boolean isFree;

    public SkipButtonListener(BattleSkipPanel battleSkipPanel, boolean flag, BattleReport battlereport) {
        panel = battleSkipPanel;
        isFree = flag;
        state = battlereport;
    }

    public final void onClick(View view) {
        if (!BattleController.instance.aborted) {
            if (isFree) {
                BattleController.instance.endBattle();
                panel.skipButton.setClickable(false);
            } else if (state.skipFailLevel > 0) {
                BattleController.instance.endBattle();
                panel.skipButton.setClickable(false);
                // Shows the count one lower: skipFailLevel 3 with skipFailTurn 5 gives "(2/5)".
                panel.skipText2.setText("(" + (state.skipFailLevel-1)
                        + "/" + state.skipFailTurn + ")");
            } else {
                ((Activity) panel.context).runOnUiThread(new SkipTipRunnable(this, state));
            }
        }
    }
}
