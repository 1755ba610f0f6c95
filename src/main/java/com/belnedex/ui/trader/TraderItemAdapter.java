/*
 * Grid adapter for one page of shop items. Each slot builds a fresh view: an empty-slot layout for
 * a null entry, and otherwise a layout with the item's outlined name, quality-styled icon, level
 * and price. Item slots also get click listeners for buying and for details. The quality is read
 * from game data, as equipment or consumable info depending on the item's kind. The price shown
 * depends on the shop window's filter.
 */
package com.belnedex.ui.trader;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.uc.R;

public final class TraderItemAdapter extends BaseAdapter {

    
    /**
     * May hold nulls: TraderPagerAdapter passes a full page-size array, and the slots past the
     * last item are null.
     */
    private TraderItem[] items;

    private Context context;
    
    TraderShopWindow shop;
    public TraderItemAdapter(final Context ctx, TraderItem[] traderItems, TraderShopWindow shopWindow) {
    	context = ctx;
    	items = traderItems;
    	shop = shopWindow;
    }
    
    public final int getCount() {
    	return items.length;
    }

    public final Object getItem(int position) {
    	return items[position];
    }

    public final long getItemId(int position) {
    	// A position past the array, or a null slot, gives id 0.
    	return items.length > position && items[position] != null ? items[position].itemId
                : 0;
    }

    public final View getView(int position, View converView, ViewGroup parent) {
    	TraderItem item = items[position];

        View itemView;
    	// converView is never reused; every call inflates a new view.
    	if(item == null) {
    		itemView = LayoutInflater.from(context).inflate(R.layout.trader_item_empty, null);
    	}else {
	        itemView = LayoutInflater.from(context).inflate(R.layout.trader_item_layout, null);
	        // A new GameDataReader is opened and closed for each item view. Equipment info is used
	        // when the kind passes isValidGrade, and consumable info otherwise.
	        GameDataReader data = new GameDataReader(); 
	        int itemQuality = ResInfo.isValidGrade(item.kind) ? data.loadEquipInfo(item.itemId).quality : data.loadConsumableInfo(item.itemId).quality;
	        data.close();
	        
	        
	        // The name is set on two text views: this one's paint is switched to a stroke of width
	        // 3 to draw an outline, while the second keeps its normal fill and gets the quality
	        // style.
	        TextView bgLevelName = (TextView)itemView.findViewById(R.id.trader_item_name_bg);
	        TextPaint tp = bgLevelName.getPaint();
			tp.setStyle(Paint.Style.STROKE);
			tp.setStrokeWidth(3);
	        TextView fwLevelName = (TextView)itemView.findViewById(R.id.trader_item_name_fw);
	        bgLevelName.setText(item.name);
	        fwLevelName.setText(item.name);
	        GameConfig.setQualityStyle(itemQuality, (ImageView)itemView.findViewById(R.id.trader_item_icon), fwLevelName, item.icon);
	        
	        TextView levelView = (TextView)itemView.findViewById(R.id.trader_item_level);
	
	        // A level of zero or below shows empty text; level 5 fills the level format string
	        // with 5.
	        if (item.level <= 0) {
	            levelView.setText("");
	        } else {
	        	levelView.setText(String.format(context.getResources().getString(R.string.trader_item_level_format), item.level));
	        }
	        
	        TextView moneyTypeView = (TextView)itemView.findViewById(R.id.trader_item_price_title);
	        TextView moneyPriceView = (TextView)itemView.findViewById(R.id.trader_item_price);
	        
	        // Escape-filter shops show the credit price under the item's credit title; every other
	        // shop shows the coin price.
	        if(shop.filter.isEscape()) {
	        	moneyTypeView.setText(item.getCreditTitle());
	        	moneyPriceView.setText(String.valueOf(item.creditPrice));
	        }else {
	        	moneyTypeView.setText(R.string.trader_item_title_coin);
	        	moneyPriceView.setText(String.valueOf(item.coinPrice));
	        }
	        
	        View buyIcon = itemView.findViewById(R.id.trader_item_buy_btn);
	        // Listeners are bound to this item: the buy button opens the buy dialog, and the
	        // background opens the details view.
	        buyIcon.setOnClickListener(new ItemBuyClickListener(this, item));
	
	        
	        View shopItemView = itemView.findViewById(R.id.trader_item_bg);
	        shopItemView.setOnClickListener(new ItemDetailClickListener(this, item));
    	}
        return itemView;
    }
}
