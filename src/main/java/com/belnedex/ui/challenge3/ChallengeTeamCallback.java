package com.belnedex.ui.challenge3;

import com.belnedex.utils.ContextUtil;

final class ChallengeTeamCallback implements com.belnedex.async.ResponseCallback {
    final ChallengePage owner;

    ChallengeTeamCallback(ChallengePage owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(com.belnedex.net.Response response) {
        // A negative status leaves challengeData and the slot buttons as they were.
        if (response.getStatus() >= 0) {
            com.belnedex.game.config.GameData.TeamProvider teamProvider =
                com.belnedex.game.config.GameData.TeamProvider.getInstance();
            teamProvider.requestTeam();
            // challengeData and challengeCount are set here, before posting, so the runnable reads
            // the new values.
            owner.challengeData =
                (com.belnedex.game.config.GameData.ChallengeData) response.getData();
            owner.challengeCount = owner.challengeData.count;
            ContextUtil.postOnMainThread(new ChallengeTeamUpdateRunnable(this));
        }
    }

    @Override
    public final void onFailure(com.belnedex.net.Response response, Exception error) {
        // On failure the three slot buttons become clickable again so the player can retry.
        owner.slotButtons[0].setClickable(true);
        owner.slotButtons[1].setClickable(true);
        owner.slotButtons[2].setClickable(true);
    }
}
