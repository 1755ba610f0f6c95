/*
 * Click listener on a TraderTips panel that decides whether a ShopItem may be bought before
 * switching from the tips panel to the callback popup. For type 50 items it checks the per-player
 * limit through buyLimit and boughtCount and, when serverLimit is positive, the remaining
 * serverStock. A failed check shows a short toast and leaves the panel open. Items of every other
 * type go straight to the popup.
 */
package com.belnedex.ui.trader;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ShopItem;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ItemBuyListener implements View.OnClickListener {
    final TraderTips panel;
    
    private final ShopItem item;
    
    ItemBuyListener(final TraderTips owner, final ShopItem itemToBuy) {
        panel = owner;
        item = itemToBuy;
    }
    
    public final void onClick(final View v) {
    	if(item.type == 50) {
    		if(item.serverLimit == 0) {
	    		// A buyLimit of 0 means no per-player limit. A negative buyLimit, or a boughtCount
	    		// at or above buyLimit, reaches the toast.
	    		if(item.buyLimit == 0) {
	    			panel.hide();
	    	        panel.callback.showGift(item);
	    	        panel.callback.show();
	    		}else if(item.buyLimit > 0 && item.boughtCount < item.buyLimit){
	    			panel.hide();
		    	    panel.callback.showGift(item);
		    	    panel.callback.show();
	    		}else {
	    			MessageUtils.showToast(GameActivity.instance.getString(R.string.ts_buy_over_person)+
	    					item.buyLimit+"\u4e2a", Toast.LENGTH_SHORT, 0);
	    		}
    		}
    		// Sold-out is checked before the per-player limit, so an item with no stock left
    		// always shows the sold-out toast; a negative buyLimit here shows nothing at all.
    		if(item.serverLimit > 0) {
	    		if(item.buyLimit == 0) {
	    			if(item.serverStock > 0) {
	    				panel.hide();
		    	        panel.callback.showGift(item);
		    	        panel.callback.show();
	    			}else {
	    				MessageUtils.showToast(panel.context.getString(R.string.ts_sold_out), Toast.LENGTH_SHORT, 0);
	    			}
	    		}else if(item.buyLimit > 0){
	    			if(item.serverStock > 0) {
	    				if(item.boughtCount < item.buyLimit) {
		    				panel.hide();
			    	        panel.callback.showGift(item);
			    	        panel.callback.show();
		    			}else {
		    				MessageUtils.showToast(GameActivity.instance.getString(R.string.ts_buy_over_person)+
		    						item.buyLimit+panel.context.getString(R.string.ts_number), Toast.LENGTH_SHORT, 0);
		    			}
	    			}else {
	    				MessageUtils.showToast(panel.context.getString(R.string.ts_sold_out), Toast.LENGTH_SHORT, 0);
	    			}
	    		}
    		}
    	}else {
    		 panel.hide();
    	     panel.callback.showGift(item);
    	     panel.callback.show();
    	}
    }
}
