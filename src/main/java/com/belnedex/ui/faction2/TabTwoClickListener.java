package com.belnedex.ui.faction2;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;

/**
 * Returns to the main view like TabOneClickListener, but re-sends the rank request instead of
 * resetting the clash adapter.
 */
final class TabTwoClickListener implements View.OnClickListener {
    final FactionWarView owner;

    TabTwoClickListener(FactionWarView factionWarView) {
        owner = factionWarView;
    }

    @Override
    public void onClick(View v) {
        owner.mainLayout.setVisibility(0);
        owner.rankLayout.setVisibility(8);
        owner.clashLayout.setVisibility(8);
        owner.titleText.setText(R.string.faction_war);
        owner.rankRequest.sendWarRank(GameState.cachedIdA, GameState.cachedNameB);
    }
}
