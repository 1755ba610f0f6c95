/*
 * Receives the team reply. On a status of zero or more, it requests the team, stores the returned
 * ChallengeData and its count on the screen, and posts the runnable that redraws the fog tabs. On
 * failure it re-enables the three slot boxes directly.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.utils.ContextUtil;

final class ChallengeTeamCallback implements com.belnedex.async.ResponseCallback {
    final ChallengeFogScreen owner;

    ChallengeTeamCallback(ChallengeFogScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(com.belnedex.net.Response response) {
        if (response.getStatus() >= 0) {
            com.belnedex.game.model.provider.TeamProvider teamProvider =
                com.belnedex.game.model.provider.TeamProvider.getInstance();
            teamProvider.requestTeam();
            // Stored before posting, because the runnable reads owner.challengeData when it runs.
            owner.challengeData =
                (com.belnedex.game.model.provider.ChallengeData) response.getData();
            owner.challengeCount = owner.challengeData.count;
            ContextUtil.postOnMainThread(new ChallengeTeamUpdateRunnable(this));
        }
    }

    @Override
    public final void onFailure(com.belnedex.net.Response response, Exception error) {
        owner.boxLayouts[0].setClickable(true);
        owner.boxLayouts[1].setClickable(true);
        owner.boxLayouts[2].setClickable(true);
    }
}
