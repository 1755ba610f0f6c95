package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

/**
 * A row tap hands the item to AuctionItemActions. The owner field is stored but not read here.
 */
final class OwnItemClickListener
  implements View.OnClickListener
{
  final OwnAuctionAdapter owner;
  private final AuctionItem item;
  
  OwnItemClickListener(OwnAuctionAdapter paramOwnAuctionAdapter, AuctionItem paramAuctionItem)
  {
    owner = paramOwnAuctionAdapter;
    item = paramAuctionItem;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    AuctionItemActions.handleItemAction(item);
  }
}
