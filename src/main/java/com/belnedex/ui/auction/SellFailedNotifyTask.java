/*
 * Runnable posted after a successful collect that redraws SellFailedAdapter without copying in its
 * staged list.
 */
package com.belnedex.ui.auction;

final class SellFailedNotifyTask
    implements Runnable
{

    final SellFailedAdapter adapter;

    SellFailedNotifyTask(SellFailedAdapter sellfailedadapter)
    {
        adapter = sellfailedadapter;
    }

    public final void run()
    {
        adapter.notifyBaseDataSetChanged();
    }
}
