/*
 * Switches to the rank layout with the rank title and sends a WarRankReq. RankListResponseListener
 * fills the list and the player's rank when the reply arrives.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

final class RankTabClickListener implements View.OnClickListener {
    final FactionWarView outer;

    RankTabClickListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onClick(View v) {
        outer.mainLayout.setVisibility(View.GONE);
        outer.rankLayout.setVisibility(View.VISIBLE);
        outer.clashLayout.setVisibility(View.GONE);
        outer.titleText.setText(R.string.faction_rank_title);
        outer.rankRequest.sendWarRank(GameState.cachedIdA, GameState.cachedNameB);
    }
}
