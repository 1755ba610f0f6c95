/*
 * Refresh click: sets skipLimit so that the team reply shows the fog tabs even when
 * challengeData.count is 2 or more, then sends the team request.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

final class ChallengeRefreshClickListener implements View.OnClickListener {
    final ChallengeFogScreen owner;

    ChallengeRefreshClickListener(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.skipLimit = true;
        owner.teamRequest.send(
            com.belnedex.game.base.GameState.cachedIdA,
            com.belnedex.game.base.GameState.cachedNameB);
    }
}
