/*
 * On the main thread, calls notifyDataSetChanged on the tab's selledAdapter so the stored reply is
 * shown.
 */
package com.belnedex.ui.auction;

final class SelledRefreshTask implements Runnable {
    final SelledListCallback callback;

    SelledRefreshTask(SelledListCallback listCallback) {
        this.callback = listCallback;
    }

    @Override
    public final void run() {
        callback.tab.selledAdapter.notifyDataSetChanged();
    }
}
