/*
 * Switches the popup to the rank panel and hides the main panel. It sets currentPage to 1, so the
 * next close returns to the main panel instead of hiding. It then sends the FriendRequest with tag
 * 2, whose response fills rankList and noticeText.
 */
package com.belnedex.ui.challenge;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 *
 * Description 排名监听器
 */
final class RankClickListener implements View.OnClickListener {
    final ChallengeBeastPage page;

    RankClickListener(ChallengeBeastPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        page.firstLayout.setVisibility(View.GONE);
        page.rankPanel.setVisibility(View.VISIBLE);
        page.secondBgImage.setVisibility(View.GONE);
        page.secondBgRankImage.setVisibility(View.VISIBLE);
        page.currentPage = 1;
        page.rankRequest.requestRank(GameState.cachedIdA, GameState.cachedNameB);
    }
}
