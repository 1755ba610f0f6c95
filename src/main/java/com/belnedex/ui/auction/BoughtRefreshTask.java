/*
 * On the main thread, swaps the bought adapter's pending rows into view and redraws the list.
 */
package com.belnedex.ui.auction;

final class BoughtRefreshTask implements Runnable {
    final BoughtListCallback callback;

    BoughtRefreshTask(BoughtListCallback listCallback) {
        this.callback = listCallback;
    }

    @Override
    public final void run() {
        callback.tab.boughtAdapter.notifyDataSetChanged();
    }
}
