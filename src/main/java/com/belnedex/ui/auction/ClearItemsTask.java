/*
 * Runnable that empties an AuctionListAdapter2's items, sentinel included, and redraws the list.
 */
package com.belnedex.ui.auction;

final class ClearItemsTask
  implements Runnable
{
  final AuctionListAdapter2 owner;
  
  ClearItemsTask(AuctionListAdapter2 adapter)
  {
    owner = adapter;
  }
  
  @Override
  public final void run()
  {
    owner.items.clear();
    owner.notifyDataSetChanged();
  }
}
