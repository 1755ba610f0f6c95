/*
 * Handles the submit click for the cycle task, checking in order. State 3 ends with a toast, and
 * gold below count opens a purchase guide. A star cap, state 2 or state 1 shows a notice, and only
 * state 0 sends a formation request.
 */
package com.belnedex.ui.cycletask;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.MessageUtils;

final class CycleSubmitClickListener implements View.OnClickListener {
    
    final CycleTaskView owner;

    CycleSubmitClickListener(CycleTaskView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.state == 3) {
            MessageUtils.showToast(R.string.cycletask_over);
            return;
        }

        if(StatusProvider.getInstance().status.gold < owner.count){
            ConsumerGuide.showGuideByType(2, 0);
            return;
        }
        
        // Checked before the states, so a cap wins: rank 4 with progress 5, or progress 10, shows
        // the max notice.
        if ((owner.progress == (owner.rank + 1)) || owner.progress == 10) {
            owner.showNotice(R.string.had_reach_max);
        } else if (owner.state == 2) {
            owner.showNotice(R.string.had_completed);
        } else if (owner.state == 1) {
            owner.showNotice(R.string.had_recieved);
        } else if (owner.state == 0) {
            owner.refreshRequest
                    .requestFormation(GameState.cachedIdA, GameState.cachedNameB);
        }
    }
}
