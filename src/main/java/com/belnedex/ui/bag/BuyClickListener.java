/*
 * Handles the buy button of the shop-item popup. While guide mission 10008 is current, it buys one
 * unit directly through the store's request. Otherwise it checks type 50 limits and stock before
 * opening the trader gift popup and closing the detail popup.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ShopItem;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.MessageUtils;

/**
 * Click listener for shop buy buttons.
 */
final class BuyClickListener implements View.OnClickListener {
    /**
     * The bag data store.
     */
    final BagDataStore store;
    
    /**
     * The shop item.
     */
    private final ShopItem item;
    
    /**
     * Constructs a new buy click listener.
     *
     * @param store the bag data store
     * @param item the shop item
     */
    BuyClickListener(BagDataStore store, ShopItem item) {
        this.store = store;
        this.item = item;
    }
    
    /**
     * For type 50, a serverLimit or buyLimit of 0 means that cap is off. For example, serverLimit
     * 100 with serverStock 0 shows the sold-out toast, and buyLimit 3 with boughtCount 3 shows the
     * limit toast with 3.
     */
    @Override
    public final void onClick(View v) {
        final ShopItem gift = this.item;
        if (TeachConst.curTeach == 10008) {
            store.closePopup();
            // pendingItemId is set before the request because PurchaseCallback reads it to count
            // job progress for the item.
            this.store.pendingItemId = gift.itemId;
            this.store.bagItemReq.requestBagItemOp(GameState.cachedIdA, GameState.cachedNameB, gift.type, gift.itemId, 1);
            return;
        }
        if (gift.type == 50) {
            if (gift.serverLimit == 0) {
                if (gift.buyLimit == 0) {
                    this.store.traderPopup.showGift(gift);
                    this.store.traderPopup.show();
                    this.store.closePopup();
                } else {
                    // buyLimit is non-zero here, so a negative limit is treated like a reached
                    // one.
                    if (gift.buyLimit <= 0 || gift.boughtCount >= gift.buyLimit) {
                        MessageUtils.showToast(
                                String.format(this.store.context.getString(R.string.abstractitem_limit_number), gift.buyLimit),
                                Toast.LENGTH_SHORT, 0);
                        return;
                    }
                    this.store.traderPopup.showGift(gift);
                    this.store.traderPopup.show();
                    this.store.closePopup();
                }
            }
            // This point is reached with serverLimit 0 after the popup was already opened or a
            // toast shown, or with a negative serverLimit, which opens nothing. Returning keeps
            // the final lines from opening the popup a second time.
            if (gift.serverLimit <= 0) {
                return;
            }
            if (gift.buyLimit == 0) {
                if (gift.serverStock <= 0) {
                    MessageUtils.showToast(R.string.abstractitem_allselled);
                    return;
                }
            } else {
                if (gift.buyLimit <= 0) {
                    return;
                }
                if (gift.serverStock <= 0) {
                    MessageUtils.showToast(R.string.abstractitem_allselled);
                    return;
                }
                if (gift.boughtCount >= gift.buyLimit) {
                    MessageUtils.showToast(
                            String.format(this.store.context.getString(R.string.abstractitem_limit_number), gift.buyLimit), Toast.LENGTH_SHORT,
                            0);
                    return;
                }
            }
        }
        // Items of other types, and type 50 items that passed every check, reach this shared
        // ending.
        this.store.traderPopup.showGift(gift);
        this.store.traderPopup.show();
        this.store.closePopup();
    }
}
