/*
 * Click handler for the add-challenge button: it sends the ProfileRequest built with tag 3 for the
 * cached player, and that response rewrites the current count.
 */
package com.belnedex.ui.challenge;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 *
 * Description 添加挑战次数监听器
 */
final class AddChallengeClickListener implements View.OnClickListener {
    final ChallengeBeastPage page;
    
    AddChallengeClickListener(ChallengeBeastPage page) {
        this.page = page;
    }
    
    public void onClick(View v) {
       page.addChallengeRequest.requestAddChallenge(GameState.cachedIdA, GameState.cachedNameB);
    }
}
