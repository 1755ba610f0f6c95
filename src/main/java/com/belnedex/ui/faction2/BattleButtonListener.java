/*
 * Handles the go-battle button by reading its current label and choosing an action from it.
 * RankStatusUpdateRunnable, SignupSuccessRunnable and ResetStatusRunnable set that label.
 */
package com.belnedex.ui.faction2;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BattleButtonListener implements View.OnClickListener {
    final FactionWarView outer;

    BattleButtonListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onClick(View v) {
        // Not-started label: only a toast is shown and no request is sent.
        if (outer.goBattleButton.getText().equals(outer.context.getString(R.string.faction_field_notice_nostart)))
            MessageUtils.showToast(outer.context.getString(R.string.ts_faction_nostart), Toast.LENGTH_SHORT, 0);
        // Battle label: the panel is released before WarScoreReq is sent, and
        // BattleResponseListener handles the reply.
        if (outer.goBattleButton.getText().equals(outer.context.getString(R.string.faction_go_battle))) {
            outer.release();
            outer.battleRequest.sendWarScore(GameState.cachedIdA, GameState.cachedNameB);
        }
        // Signup label: sends WarStatusReq, whose reply goes to SignupResponseListener.
        if (outer.goBattleButton.getText().equals(outer.context.getString(R.string.ts_atonce_signup)))
            outer.signupRequest.sendWarStatus(GameState.cachedIdA, GameState.cachedNameB);
    }
}
