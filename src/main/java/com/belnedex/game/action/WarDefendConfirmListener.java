/*
 * OK button of the defend confirm dialog: dismisses the shared dialog, then sends a WarNodeReq for
 * the stone id with GameState.cachedIdA and cachedNameB, with replies going to WarDefendCallback.
 */
package com.belnedex.game.action;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.war.WarNodeReq;

final class WarDefendConfirmListener implements View.OnClickListener {
    final WarDefendDialogTask task;
    private final int stoneId;
    
    WarDefendConfirmListener(WarDefendDialogTask task, int stoneId) {
        this.task = task;
        this.stoneId = stoneId;
    }
    
    @Override
    public final void onClick(View v) {
        task.manager.dialog.dismiss();
        new WarNodeReq(new WarDefendCallback(this)).sendWarNode(
                GameState.cachedIdA, GameState.cachedNameB, stoneId);
    }

}
