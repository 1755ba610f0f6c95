package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.ui.bag.BagDataStore;

/**
 * Marks one bag slot with state 2.
 */
final class BagItemClickListener implements View.OnClickListener {
    final GangFightPage activity;
    private final BagDataStore bagPanel;
    private final int itemIndex;

    BagItemClickListener(GangFightPage gangFightPage, BagDataStore bagDataStore, int i) {
        this.activity = gangFightPage;
        this.bagPanel = bagDataStore;
        this.itemIndex = i;
    }

    @Override
    public final void onClick(View view) {
        // The state is set before refresh so the redraw sees it.
        this.bagPanel.setItemState(this.itemIndex, 2);
        this.bagPanel.refresh();
    }
}
