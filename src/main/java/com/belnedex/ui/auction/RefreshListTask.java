/*
 * Redraws the adapter's current rows without swapping in pending ones; removeItem runs it after
 * deleting a row.
 */
package com.belnedex.ui.auction;

final class RefreshListTask implements Runnable {
    final AuctionListAdapter3 adapter;

    RefreshListTask(AuctionListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.refreshDisplayedItems();
    }
}
