package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.uc.R;

final class TabClickListener2 implements View.OnClickListener {
    final AuctionTab tab;

    TabClickListener2(AuctionTab paramAuctionTab) {
        this.tab = paramAuctionTab;
    }

    @Override
    public final void onClick(View paramView) {
        // Ids other than the four tabs are ignored. Each tab attaches its adapter, refreshes it,
        // then asks the server for fresh rows, in the same order as showBoughtList.
        switch (paramView.getId()) {
            default:
                return;
            case R.id.auction_bought://已买到的物品
                this.tab.showBoughtList();
                return;
            case R.id.auction_selled://已卖出的物品
                AuctionTab localSellFailedAdapter2 = this.tab;
                localSellFailedAdapter2.listView.setAdapter(localSellFailedAdapter2.selledAdapter);
                localSellFailedAdapter2.selledAdapter.notifyDataSetChanged();
                localSellFailedAdapter2.selledRequest.sendSoldList();
                return;
            case R.id.auction_sellfaild://售货是失败的物品
                AuctionTab localSellFailedAdapter = this.tab;
                localSellFailedAdapter.listView.setAdapter(localSellFailedAdapter.sellFailedAdapter);
                localSellFailedAdapter.sellFailedAdapter.notifyDataSetChanged();
                localSellFailedAdapter.sellFailedRequest.sendSellFailedList();
                return;
            case R.id.auction_selling://拍卖中的物品
                AuctionTab localAuctionTab3 = this.tab;
                localAuctionTab3.listView.setAdapter(localAuctionTab3.sellingAdapter);
                localAuctionTab3.sellingAdapter.notifyDataSetChanged();
                localAuctionTab3.sellingRequest.sendSellingList();
                return;
        }
    }
}
