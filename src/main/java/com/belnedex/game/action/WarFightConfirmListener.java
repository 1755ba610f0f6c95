/*
 * OK button of the fight confirm dialog: dismisses the shared dialog, then sends a WarFightReq for
 * the stone id with GameState.cachedIdA and cachedNameB, with replies going to WarFightCallback.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.war.WarFightReq;

final class WarFightConfirmListener implements View.OnClickListener {
    final WarFightDialogTask task;
    private final int stoneId;
 
    WarFightConfirmListener(WarFightDialogTask task, int stoneId) {
        this.task = task;
        this.stoneId = stoneId;
    }
    
    @Override
    public final void onClick(View v) {
        task.manager.dialog.dismiss();
        new WarFightReq(new WarFightCallback(this)).sendWarFight(
                GameState.cachedIdA, GameState.cachedNameB, stoneId);
    }
}
