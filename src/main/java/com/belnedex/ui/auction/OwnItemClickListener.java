/*
 * Row click listener for OwnAuctionAdapter that passes the listing it captured to
 * AuctionItemActions.handleItemAction.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

final class OwnItemClickListener
  implements View.OnClickListener
{
  final OwnAuctionAdapter owner;
  private final AuctionItem item;
  
  OwnItemClickListener(OwnAuctionAdapter adapter, AuctionItem auctionItem)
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
