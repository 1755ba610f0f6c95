/*
 * Receives the bought-items reply: stores its data as the bought adapter's pending rows, then
 * posts BoughtRefreshTask to the main thread to show them.
 */
package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

// 已买到列表回调
final class BoughtListCallback extends NetErrorHandler {
    final AuctionTab tab;

    BoughtListCallback(AuctionTab auctionTab) {
        this.tab = auctionTab;
    }

    @Override
    public final void onSuccess(Response response) {
        this.tab.boughtAdapter.setPendingItems((List) response.getData());// 已购买列表
        ContextUtil.postOnMainThread(new BoughtRefreshTask(this));
    }
}
