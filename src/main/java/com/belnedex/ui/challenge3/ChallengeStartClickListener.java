/*
 * Start click for the third challenge. With a team count of two or more it only shows a toast;
 * otherwise it disables challengeButton3 and sends the fight request with 3. BattleStartHandler's
 * runnables make the button clickable again.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ChallengeStartClickListener implements View.OnClickListener {
    final ChallengeFogScreen owner;

    ChallengeStartClickListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        com.belnedex.game.model.provider.TeamProvider.getInstance().requestTeam();
        if (com.belnedex.game.model.provider.TeamProvider.getInstance().team.count >= 2) {
            MessageUtils.showToast(R.string.ts_challenge_time_over);
        } else {
            owner.challengeButton3.setClickable(false);
            owner.fightRequest.send(
                com.belnedex.game.base.GameState.cachedIdA,
                com.belnedex.game.base.GameState.cachedNameB,
                3);
        }
    }
}
