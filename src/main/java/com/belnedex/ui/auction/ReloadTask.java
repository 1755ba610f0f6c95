/*
 * Runnable that calls AuctionListAdapter.notifyListChanged for the adapter it was created with.
 */
package com.belnedex.ui.auction;

final class ReloadTask
  implements Runnable
{
  final AuctionListAdapter owner;
  
  ReloadTask(AuctionListAdapter adapter)
  {
    owner = adapter;
  }
  
  @Override
  public final void run()
  {
    AuctionListAdapter.notifyListChanged(owner);
  }
}
