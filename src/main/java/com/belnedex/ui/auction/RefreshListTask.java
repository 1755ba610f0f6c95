package com.belnedex.ui.auction;

/**
 * Runs on the main thread, so the ListView is notified there.
 */
final class RefreshListTask implements Runnable {
    final AuctionListAdapter3 adapter;

    RefreshListTask(AuctionListAdapter3 paramAuctionListAdapter3) {
        this.adapter = paramAuctionListAdapter3;
    }

    @Override
    public final void run() {
        this.adapter.refreshDisplayedItems();
    }
}
