/*
 * Receives the sold-items reply: stores its data as the pending rows of the tab's selledAdapter,
 * then posts SelledRefreshTask to the main thread.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class SelledListCallback extends NetErrorHandler {
    final AuctionTab tab;

    SelledListCallback(AuctionTab auctionTab) {
        this.tab = auctionTab;
    }

    @Override
    public final void onSuccess(Response response) {
        this.tab.selledAdapter.setPendingItems((List) response.getData());// 已卖出列表
        ContextUtil.postOnMainThread(new SelledRefreshTask(this));
    }
}
