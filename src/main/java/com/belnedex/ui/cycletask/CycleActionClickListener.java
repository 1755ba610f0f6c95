/*
 * Handles a click on the cycle task's action button by branching on the owner's state. State 0
 * sends a reward request and state 2 sends a formation sync request. State 3 shows one warning,
 * and state 1 or any other value shows another.
 */
package com.belnedex.ui.cycletask;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class CycleActionClickListener implements View.OnClickListener {
    
    final CycleTaskView owner;

    CycleActionClickListener(CycleTaskView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.state == 0) {
            owner.rewardRequest.requestState(GameState.cachedIdA, GameState.cachedNameB);
        } else if (owner.state == 1) {
            MessageUtils.showToast(R.string.cycletask_warnning1);
        } else if (owner.state == 2) {
            owner.taskRequest.requestFormationSync(GameState.cachedIdA, GameState.cachedNameB);
        } else if (owner.state == 3) {
            MessageUtils.showToast(R.string.cycletask_warnning4);
        } else {
            MessageUtils.showToast(R.string.cycletask_warnning1);
        }
    }
}
