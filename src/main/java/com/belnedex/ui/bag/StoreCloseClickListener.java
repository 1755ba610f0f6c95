package com.belnedex.ui.bag;

import android.view.View;

/**
 * Click listener for closing the store popup.
 */
final class StoreCloseClickListener implements View.OnClickListener {
    
    /**
     * The bag data store.
     */
    final BagDataStore store;
    
    /**
     * Constructs a new store close click listener.
     *
     * @param store the bag data store
     */
    StoreCloseClickListener(BagDataStore store) {
        this.store = store;
    }
    
    @Override
    public final void onClick(View v) {
        // closePopup restores the footer only while the popup is showing, so calling showFooter
        // first covers the other case as well.
        this.store.showFooter();
        this.store.closePopup();
        this.store.iconView.invalidate();
    }
}
