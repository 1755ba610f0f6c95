/*
 * Row click listener built in AuctionListAdapter2.getView that passes the item it captured to
 * AuctionItemActions.handleItemAction.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class AuctionItemClickListener
  implements View.OnClickListener
{
  final AuctionListAdapter2 owner;
  private final AuctionItem item;
  
  AuctionItemClickListener(AuctionListAdapter2 adapter, AuctionItem auctionItem)
  {
    owner = adapter;
    item = auctionItem;
  }
  
  @Override
  public final void onClick(View view)
  {
    AuctionItemActions.handleItemAction(item);
  }
}
