/*
 * Handles a tap on a row's body by passing that row's item to AuctionItemActions.handleItemAction.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class ItemClickListener implements View.OnClickListener {
    private final AuctionItem item;
    private final AuctionListAdapter3 adapter;

    ItemClickListener(AuctionListAdapter3 adapter, AuctionItem item) {
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        AuctionItemActions.handleItemAction(this.item);
    }
}
