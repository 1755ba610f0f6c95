/*
 * Click handler for the clear button: it sends the RankingRequest built with tag 4, whose response
 * zeroes the countdown and re-requests items.
 */
package com.belnedex.ui.challenge;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 *
 * Description 清除倒计时
 */
final class ClearClickListener implements View.OnClickListener {
    final ChallengeBeastPage page;

    ClearClickListener(ChallengeBeastPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        page.clearRequest.requestClearTime(GameState.cachedIdA, GameState.cachedNameB);
    }
}
