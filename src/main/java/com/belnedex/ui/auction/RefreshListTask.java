package com.belnedex.ui.auction;

/**
 * Runs on the main thread, so the ListView is notified there.
 */
final class RefreshListTask implements Runnable {
    final BoughtListAdapter adapter;

    RefreshListTask(BoughtListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        this.adapter.refreshDisplayedItems();
    }
}
