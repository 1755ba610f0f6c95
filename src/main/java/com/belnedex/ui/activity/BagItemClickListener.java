/*
 * Click handler fixed to one BagDataStore and one item index; each click first calls
 * showConsumable with that index and a second argument of 2, then calls showPopup, so the popup
 * opens after its content call.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.ui.bag.BagDataStore;

/**
 * Shows the reward item as consumable tips with bind state 2.
 */
final class BagItemClickListener implements View.OnClickListener {
    final GangFightPage activity;
    private final BagDataStore bagPanel;
    private final int itemIndex;

    BagItemClickListener(GangFightPage gangFightPage, BagDataStore bagDataStore, int i) {
        this.activity = gangFightPage;
        this.bagPanel = bagDataStore;
        // The index is stored as given and not range-checked here; valid values depend on
        // BagDataStore.
        this.itemIndex = i;
    }

    @Override
    public final void onClick(View view) {
        this.bagPanel.showConsumable(this.itemIndex, 2);
        this.bagPanel.showPopup();
    }
}
