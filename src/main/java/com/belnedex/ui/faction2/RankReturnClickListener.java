/*
 * Returns from the rank layout to the main layout and restores the faction_war title. It also
 * sends another WarRankReq, so the rank list is refreshed while hidden.
 */
package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

final class RankReturnClickListener implements View.OnClickListener {
    final FactionWarView outer;

    RankReturnClickListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onClick(View v) {
        outer.mainLayout.setVisibility(View.VISIBLE);
        outer.rankLayout.setVisibility(View.GONE);
        outer.clashLayout.setVisibility(View.GONE);
        outer.titleText.setText(R.string.faction_war);
        outer.rankRequest.sendWarRank(GameState.cachedIdA, GameState.cachedNameB);
    }
}
