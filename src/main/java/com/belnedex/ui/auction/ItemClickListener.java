package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class ItemClickListener implements View.OnClickListener {
    private final AuctionItem paramAuctionItem;
    private final AuctionListAdapter3 paramAuctionListAdapter3;

    ItemClickListener(AuctionListAdapter3 paramAuctionListAdapter3, AuctionItem paramAuctionItem) {
        this.paramAuctionItem = paramAuctionItem;
        this.paramAuctionListAdapter3 = paramAuctionListAdapter3;
    }

    @Override
    public final void onClick(View paramView) {
        // Uses the item captured when the row was bound, not the row's current position.
        AuctionItemActions.handleItemAction(this.paramAuctionItem);
    }
}
