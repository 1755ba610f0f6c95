package com.belnedex.ui.auction;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class SellFailedListCallback extends NetErrorHandler {
    final AuctionTab tab;

    SellFailedListCallback(AuctionTab paramAuctionTab) {
        this.tab = paramAuctionTab;
    }

    @Override
    public final void onSuccess(Response paramResponse) {
        // Stages the list for the adapter. The refresh is posted to run on the main thread.
        this.tab.sellFailedAdapter.setPendingItems((List) paramResponse.getData());//售货失败列表
        ContextUtil.postOnMainThread(new AuctionPageNotifyRunnable(this));
    }
}
