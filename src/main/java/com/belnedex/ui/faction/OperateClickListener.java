/*
 * Sends the mission action that matches the dialog's stored quest state. State 0 asks for the
 * return time to accept, state 1 only shows a warning toast and state 2 requests the mission
 * result to submit. Any other state does nothing.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class OperateClickListener implements View.OnClickListener {

    final FactionMissionDialog dialog;

    OperateClickListener(FactionMissionDialog factionmissiondialog) {
        super();
        dialog = factionmissiondialog;
    }

    @Override
    public final void onClick(View view) {
        if(dialog.operateState == 0)
            dialog.acceptRequest.requestReturnTime(GameState.cachedIdA, GameState.cachedNameB);
        else
            if(dialog.operateState == 1)
                MessageUtils.showToast(R.string.cycletask_warnning1);
            else
                if(dialog.operateState == 2)
                    dialog.submitRequest.requestMissionResult(GameState.cachedIdA, GameState.cachedNameB);
    }
}
