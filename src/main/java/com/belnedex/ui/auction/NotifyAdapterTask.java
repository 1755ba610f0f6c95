/*
 * Runnable posted after a cancellation that redraws AuctionAdapter without replacing its items.
 */
package com.belnedex.ui.auction;

final class NotifyAdapterTask
    implements Runnable
{

    final AuctionAdapter adapter;

    NotifyAdapterTask(AuctionAdapter auctionadapter)
    {
        adapter = auctionadapter;
    }

    public final void run()
    {
        adapter.notifyBaseDataSetChanged();
    }
}
