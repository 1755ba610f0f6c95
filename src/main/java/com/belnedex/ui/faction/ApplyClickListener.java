/*
 * Handles a tap on a faction list row's button. It sends an apply request when the row's penalty
 * value is 0 and a cancel request otherwise, keyed by that row's scoreId.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.data.ScoreInfo;

final class ApplyClickListener implements View.OnClickListener {

    int position;
    int passed;
    final FactionListAdapter adapter;

    public ApplyClickListener(FactionListAdapter factionlistadapter, int i, int j) {
        super();
        adapter = factionlistadapter;
        passed = i;
        position = j;
    }

    @Override
    public final void onClick(View view) {
        // Every row inflates the same layout, so this id check matches any row's button, even
        // though currentHolder refers only to the last row bound.
        if(view.getId() == adapter.currentHolder.applyButton.getId()) {
            if(passed == 0)
                adapter.applyRequest.sendApply(GameState.cachedIdA, GameState.cachedNameB, ((ScoreInfo)adapter.items.get(position)).scoreId);
            else
                adapter.cancelRequest.sendCancel(GameState.cachedIdA, GameState.cachedNameB, ((ScoreInfo)adapter.items.get(position)).scoreId);
        }

    }
}
