/*
 * Switches the auction page's list between its four tabs, chosen by the clicked view's id. Each
 * tab puts its adapter on the shared ListView, calls that adapter's notifyDataSetChanged and sends
 * its list request; the bought tab does this through showBoughtList.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.uc.R;

final class TabClickListener2 implements View.OnClickListener {
    final AuctionTab tab;

    TabClickListener2(AuctionTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // Listed first but only reached by ids other than the four tabs, which do nothing.
            default:
                return;
            case R.id.auction_bought://已买到的物品
                this.tab.showBoughtList();
                return;
            case R.id.auction_selled://已卖出的物品
                this.tab.listView.setAdapter(this.tab.selledAdapter);
                this.tab.selledAdapter.notifyDataSetChanged();
                this.tab.selledRequest.sendSoldList();
                return;
            case R.id.auction_sellfaild://售货是失败的物品
                this.tab.listView.setAdapter(this.tab.sellFailedAdapter);
                this.tab.sellFailedAdapter.notifyDataSetChanged();
                this.tab.sellFailedRequest.sendSellFailedList();
                return;
            case R.id.auction_selling://拍卖中的物品
                this.tab.listView.setAdapter(this.tab.sellingAdapter);
                this.tab.sellingAdapter.notifyDataSetChanged();
                this.tab.sellingRequest.sendSellingList();
                return;
        }
    }
}
