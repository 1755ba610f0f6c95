package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.config.AuctionItem;

/**
 * A row tap hands the item to AuctionItemActions. The owner field is stored but not read here.
 */
final class AuctionItemClickListener
  implements View.OnClickListener
{
  final AuctionListAdapter2 owner;
  private final AuctionItem item;
  
  AuctionItemClickListener(AuctionListAdapter2 paramAuctionListAdapter2, AuctionItem paramAuctionItem)
  {
    owner = paramAuctionListAdapter2;
    item = paramAuctionItem;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    AuctionItemActions.handleItemAction(item);
  }
}
