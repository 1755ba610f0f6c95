/*
 * Row click handler for SellFailedAdapter that hands the row's item to
 * AuctionItemActions.handleItemAction, the same detail flow the selling list uses.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class SellItemDetailClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        AuctionItemActions.handleItemAction(item);
    }

    final SellFailedAdapter adapter;

    private final AuctionItem item;

    SellItemDetailClickListener(SellFailedAdapter sellfailedadapter, AuctionItem auctionitem)
    {
        super();
        adapter = sellfailedadapter;
        item = auctionitem;
    }
}
