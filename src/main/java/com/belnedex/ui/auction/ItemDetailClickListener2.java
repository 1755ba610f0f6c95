/*
 * Row click handler for AuctionAdapter that passes the row's item to
 * AuctionItemActions.handleItemAction, which picks the detail view to show.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class ItemDetailClickListener2
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        AuctionItemActions.handleItemAction(item);
    }

    final AuctionAdapter adapter;

    private final AuctionItem item;

    ItemDetailClickListener2(AuctionAdapter auctionadapter, AuctionItem auctionitem)
    {
        super();
        adapter = auctionadapter;
        item = auctionitem;
    }
}
