/*
 * Retreat click: if a reward is still pending, sends the info request to refresh the reward state,
 * then always switches to tab 2 without waiting for the reply.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

final class ChallengeRetreatClickListener implements View.OnClickListener {
    final ChallengeFogScreen owner;

    ChallengeRetreatClickListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (com.belnedex.game.base.GameState.rewardPending) {
            owner.infoRequest.send(
                com.belnedex.game.base.GameState.cachedIdA,
                com.belnedex.game.base.GameState.cachedNameB);
        }
        owner.switchTab(2);
    }
}
