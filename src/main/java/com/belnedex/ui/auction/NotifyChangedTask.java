/*
 * Runnable that redraws an OwnAuctionAdapter through superNotifyDataSetChanged, leaving items as
 * they are.
 */
package com.belnedex.ui.auction;

final class NotifyChangedTask
  implements Runnable
{
  final OwnAuctionAdapter owner;
  
  NotifyChangedTask(OwnAuctionAdapter adapter)
  {
    owner = adapter;
  }
  
  @Override
  public final void run()
  {
    owner.superNotifyDataSetChanged();
  }
}
