/*
 * Owns the trader shop popup and its helpers: a ViewPager of item pages, title and currency
 * labels, a buy dialog, an item tips panel and a bag panel. The constructor builds all of these
 * and makes itself the static instance. open clears any previous list and sends a shop request.
 * ShopInfoHandler and ShopInfoRunnable later set itemList and call refresh on the UI thread. The
 * busy flag blocks a second open until that response or its failure clears it.
 */
package com.belnedex.ui.trader;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.net.req.ShopRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.base.PopupPanel;

public final class TraderShopWindow {
	public int type;

	public long lastRefresh = 0;
	
	public static TraderShopWindow instance;
	
	public MapController game;
	
	public PopupPanel window;

    public ViewPager pager;
    
    public TextView titleView;

    public TextView coinView;

    public TextView coinLabel;

    public View coinBar;

    public View closeButton;

    public TraderItemList itemList;
    
    public SceneObjectInfo filter;

    protected ShopRequest request;
    
    public TraderPopup buyDialog;

    public TraderTips panel;

    public BagDataStore bagPanel;
    
    /**
     * Set by open and cleared either by ShopInfoRunnable once a list is shown or by
     * ShopInfoHandler on failure; while it is true, open does nothing.
     */
    boolean busy = false;

    
    public TraderShopWindow(MapController mapCtrl) {
    	game = mapCtrl;

        window = new PopupPanel(GameActivity.instance, GameActivity.instance.mainView);
        window.setContentLayout(R.layout.trader_shop_layout);
        window.addListener(new ShopCloseCallbackImpl(this));
        pager = (ViewPager)window.findView(R.id.trader_shop_window);
        titleView = (TextView)window.findView(R.id.trader_shop_title);
        coinView = (TextView)window.findView(R.id.trader_shop_coin_value);
        coinLabel = (TextView)window.findView(R.id.trader_shop_coin_key);
        coinBar = window.findView(R.id.trader_shop_coin_bar);
        closeButton = window.findView(R.id.trader_shop_close);
        closeButton.setOnClickListener(new ShopCloseClickListener(this));
        
        // Every shop response sent through this request goes to the ShopInfoHandler given here.
        request = new ShopRequest(new ShopInfoHandler(this));
        buyDialog = new TraderPopup(GameActivity.instance, GameActivity.instance.mainView);
        panel = new TraderTips(GameActivity.instance, GameActivity.instance.mainView, buyDialog);
        bagPanel = new BagDataStore(GameActivity.instance, buyDialog, true);
        instance = this;
    }
    
    /**
     * Needs itemList and filter to be set already. A new pager adapter is made on each call, so
     * the pages always reflect the current list.
     */
    protected final void refresh() {
        pager.setAdapter(new TraderPagerAdapter(GameActivity.instance, TraderShopWindow.this));
        
        String title = game.context.getString(R.string.trader_shop_title);
        // Example: for an escape filter whose first item has creditType 11, the title becomes the
        // credit-11 string followed by the shop title. Unknown credit types use the reputation
        // string.
        if(filter.isEscape()) {
        	// the credit name of the first item goes in front of the shop title
        	String creditTitle;
        	if(itemList.items.length > 0) {
        		switch(itemList.items[0].creditType) {
        		case 10:
        			creditTitle = GameActivity.instance.getResources().getString(R.string.trader_item_title_credit_10);
        			break;
        		case 11:
        			creditTitle = GameActivity.instance.getResources().getString(R.string.trader_item_title_credit_11);
        			break;
        		case 12:
        			creditTitle = GameActivity.instance.getResources().getString(R.string.trader_item_title_credit_12);
        			break;
        		case 14:
        			creditTitle = GameActivity.instance.getResources().getString(R.string.trader_item_title_credit_14);
        			break;
        		default:
        			creditTitle = GameActivity.instance.getResources().getString(R.string.ts_reputation);
        			break;
        		}
        	}else {
        		creditTitle = "no trader items";
        	}
        	title = creditTitle + title;
        }
        titleView.setText(title);
        
        long coins = 0;
        // Defend-filter shops show bound gold. Any other shop picks its amount by matching the
        // list title, which is the first item's credit title, against the four credit strings;
        // when nothing matches the amount stays 0.
        if(filter.isDefend()) {
        	coins = StatusProvider.getInstance().status.bindingGold;
        	coinLabel.setText(R.string.attr_bindinggold);
        }else {
        	if(game.context.getString(R.string.trader_item_title_credit_10).equals(itemList.getTitle())) {
        		coins = StatusProvider.getInstance().status.credit10;
        	}else if(game.context.getString(R.string.trader_item_title_credit_11).equals(itemList.getTitle())) {
        		coins = StatusProvider.getInstance().status.credit11;
        	}else if(game.context.getString(R.string.trader_item_title_credit_12).equals(itemList.getTitle())) {
        		coins = StatusProvider.getInstance().status.credit12;
        	}else if(game.context.getString(R.string.trader_item_title_credit_14).equals(itemList.getTitle())) {
        		coins = StatusProvider.getInstance().status.credit14;
        	}
        	coinLabel.setText(itemList.getTitle()+"："); 
        }
        coinView.setText(String.valueOf(coins));
    }

    public final void open(final int mapId, final String mapTitle,
                           final SceneObjectInfo mall, final int shopType) {
    	// While a request is in flight this call is ignored, so a second open before the response
    	// neither resets itemList nor sends again.
    	if(!busy) {
    		busy = true;
	        // Old pages and icons are released before the new request is sent.
	        if(itemList != null) {
	            pager.removeAllViews();
	            itemList.recycle();
	        }
	        filter = mall;
	        type = shopType;
	        // Type 0 sends the plain shop request; any other type uses sendShopWithCount with a
	        // count of 2.
	        if(type == 0) {
	        	request.sendShop(mapId, mapTitle, mall);
	        }else {
	        	request.sendShopWithCount(mapId, mapTitle, mall, 2);
	        }
    	}
    }
}
