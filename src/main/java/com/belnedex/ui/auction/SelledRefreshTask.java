package com.belnedex.ui.auction;

final class SelledRefreshTask implements Runnable {
    final SelledListCallback callback;

    SelledRefreshTask(SelledListCallback paramAuctionTab) {
        this.callback = paramAuctionTab;
    }

    @Override
    public final void run() {
        // Runs on the main thread, where the adapter is refreshed.
        callback.tab.selledAdapter.notifyDataSetChanged();
    }
}
