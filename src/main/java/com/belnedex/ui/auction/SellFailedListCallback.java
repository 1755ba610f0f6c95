/*
 * Receives the sell-failed reply: stores its data as the pending rows of the tab's
 * sellFailedAdapter, then posts an AuctionPageNotifyRunnable built from this callback to the main
 * thread.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class SellFailedListCallback extends NetErrorHandler {
    final AuctionTab tab;

    SellFailedListCallback(AuctionTab auctionTab) {
        this.tab = auctionTab;
    }

    @Override
    public final void onSuccess(Response response) {
        this.tab.sellFailedAdapter.setPendingItems((List) response.getData());//售货失败列表
        ContextUtil.postOnMainThread(new AuctionPageNotifyRunnable(this));
    }
}
