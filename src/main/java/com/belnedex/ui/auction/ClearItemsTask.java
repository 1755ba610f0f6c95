package com.belnedex.ui.auction;

/**
 * Empties the list, sentinel included, and refreshes the view.
 */
final class ClearItemsTask
  implements Runnable
{
  final AuctionSearchAdapter owner;
  
  ClearItemsTask(AuctionSearchAdapter adapter)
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
