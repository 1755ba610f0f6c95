/*
 * Shows the auction records page with four radio tabs, bought, sold, sell-failed and selling, all
 * sharing one ListView. The first show builds one adapter and one request object per tab and wires
 * the tab buttons; later shows reuse them and always start on the bought tab. Switching a tab,
 * here or in TabClickListener2, puts its adapter on the list, calls that adapter's
 * notifyDataSetChanged and sends the tab's request, whose callback stores the reply and posts a
 * refresh to the main thread.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.belnedex.net.req.request.QueryEquipList;
import com.belnedex.net.req.request.QueryMailList;
import com.belnedex.net.req.request.QueryStoreList;
import com.belnedex.net.req.request.QueryTaskList;
import com.belnedex.uc.R;

public final class AuctionTab extends BasePage {

    /**
     * Guards the one-time setup in show; hide relies on show having run, since the views it hides
     * are looked up there.
     */
    boolean initialized = false;
    QueryEquipList boughtRequest; //已购买记录
    QueryTaskList selledRequest;  //已售出记录
    QueryStoreList sellFailedRequest; //售货失败记录
    QueryMailList sellingRequest; //拍卖中记录
    RadioButton boughtRadio; //已购买记录标签按钮
    ListView listView;  //物品信息列表
    RadioButton selledRadio; //已售出记录标签按钮
    RadioButton sellFailedRadio;  //售货失败记录标签按钮
    RadioButton sellingRadio;  //拍卖中记录标签按钮
    View.OnClickListener tabClickListener;
    RelativeLayout buyLayout;  //购买背景
    AuctionListAdapter3 boughtAdapter;
    SellFailedAdapter selledAdapter;
    OwnAuctionAdapter sellFailedAdapter;
    AuctionAdapter sellingAdapter;
    LinearLayout listLayout;
    LinearLayout tabLayout;
    /**
     * Supplies the context and view finder; the bought adapter's purchase callback also reads this
     * context.
     */
    AuctionPanel host;

    public AuctionTab(AuctionPanel panel) {
        this.host = panel;
    }

    @Override
    public final void hide() {
        this.listView.setVisibility(View.GONE);
        this.buyLayout.setVisibility(View.GONE);
        this.tabLayout.setVisibility(View.GONE);
        this.listLayout.setVisibility(View.GONE);
    }

    @Override
    public final void show() {
        if (!this.initialized) {//未初始化
            this.boughtAdapter = new AuctionListAdapter3(this.host.context, this);
            this.selledAdapter = new SellFailedAdapter(this.host.context, this);
            this.sellFailedAdapter = new OwnAuctionAdapter(this.host.context, this);
            this.sellingAdapter = new AuctionAdapter(this.host.context, this);

            this.listView = ((ListView) this.host.viewHelper.findView(R.id.list));
            this.buyLayout = ((RelativeLayout) this.host.viewHelper.findView(R.id.buylayout));
            this.listLayout = ((LinearLayout) this.host.viewHelper.findView(R.id.listlayout));
            this.tabLayout = ((LinearLayout) this.host.viewHelper.findView(R.id.auctionbintop));
            this.boughtRadio = ((RadioButton) tabLayout.findViewById(R.id.auction_bought));
            this.selledRadio = ((RadioButton) tabLayout.findViewById(R.id.auction_selled));
            this.sellFailedRadio = ((RadioButton) tabLayout.findViewById(R.id.auction_sellfaild));
            this.sellingRadio = ((RadioButton) tabLayout.findViewById(R.id.auction_selling));
            // One listener serves all four buttons and tells them apart by view id.
            this.tabClickListener = new TabClickListener2(this);
            this.boughtRadio.setOnClickListener(this.tabClickListener);
            this.selledRadio.setOnClickListener(this.tabClickListener);
            this.sellFailedRadio.setOnClickListener(this.tabClickListener);
            this.sellingRadio.setOnClickListener(this.tabClickListener);

            this.boughtRequest = new QueryEquipList(new BoughtListCallback(this));
            this.selledRequest = new QueryTaskList(new SelledListCallback(this));
            this.sellFailedRequest = new QueryStoreList(new SellFailedListCallback(this));
            this.sellingRequest = new QueryMailList(new AuctionListCallback(this));

            this.initialized = true;
        }
        this.listView.setVisibility(View.VISIBLE);
        // setChecked below does not fire the OnClickListener, so the bought list is requested only
        // once per show, by showBoughtList.
        showBoughtList();
        this.boughtRadio.setChecked(true);
        this.buyLayout.setVisibility(View.VISIBLE);
        this.tabLayout.setVisibility(View.VISIBLE);
        this.listLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示已买到列表
     */
    final void showBoughtList() {
        listView.setAdapter(boughtAdapter);

        // Runs before the request: rows already pending are shown now, or the list is emptied if
        // none are; the reply arrives later through BoughtListCallback and BoughtRefreshTask.
        boughtAdapter.notifyDataSetChanged();
        boughtRequest.sendBoughtList();
    }
}
