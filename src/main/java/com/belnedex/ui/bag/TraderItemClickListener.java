package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.ui.trader.TraderItem;

/**
 * Click listener for trader item buy buttons.
 */
final class TraderItemClickListener implements View.OnClickListener {
    
    /**
     * The bag data store.
     */
    final BagDataStore store;
    
    /**
     * The trader item.
     */
    private final TraderItem item;
    
    /**
     * The scene object info.
     */
    private final SceneObjectInfo sceneInfo;
    
    /**
     * Constructs a new trader item click listener.
     *
     * @param store the bag data store
     * @param item the trader item
     * @param sceneInfo the scene object info
     */
    TraderItemClickListener(BagDataStore store, TraderItem item, SceneObjectInfo sceneInfo) {
        this.store = store;
        this.item = item;
        this.sceneInfo = sceneInfo;
    }
    
    @Override
    public final void onClick(View v) {
    	// The details popup closes before the trader popup opens, so the two are never shown
    	// together.
    	this.store.closePopup();
        final TraderItem traderItem = this.item;
        // No limit or stock checks are made here, unlike BuyClickListener. The trader popup gets
        // the item and scene as they are.
        this.store.traderPopup.showShopItem(traderItem, this.sceneInfo);
        this.store.traderPopup.show();
    }
}
