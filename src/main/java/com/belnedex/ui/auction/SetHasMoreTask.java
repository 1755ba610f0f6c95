/*
 * Runnable that records whether more pages exist and ends any pending load on an
 * AuctionListAdapter2.
 */
package com.belnedex.ui.auction;

final class SetHasMoreTask
  implements Runnable
{
  final AuctionListAdapter2 owner;
  private final boolean hasMore;
  
  SetHasMoreTask(AuctionListAdapter2 adapter, boolean more)
  {
    owner = adapter;
    hasMore = more;
  }
  
  @Override
  public final void run()
  {
    owner.loadingMore = false;
    // Requests a redraw only when the value actually changes.
    if (owner.hasMore != hasMore)
    {
      owner.hasMore = hasMore;
      owner.notifyDataSetChanged();
    }
    owner.hasMore = hasMore;
  }
}
