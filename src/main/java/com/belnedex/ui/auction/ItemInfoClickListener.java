/*
 * Click listener for AuctionListAdapter rows that passes the item it captured to
 * AuctionItemActions.handleItemAction.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class ItemInfoClickListener
  implements View.OnClickListener
{
  final AuctionListAdapter owner;
  private final AuctionItem item;
  
  ItemInfoClickListener(AuctionListAdapter adapter, AuctionItem auctionItem)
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
