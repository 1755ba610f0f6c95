/*
 * Handles the confirm click in a TraderPopup for one ShopItem. It reads the quantity typed into
 * the popup's count view. For items of type 50 it checks that quantity against the item's
 * per-player limit and server-wide stock, and shows a toast when a limit is exceeded. Otherwise it
 * sends a bag-item request through the popup's giftRequest, stores the quantity on the popup and
 * dismisses it; for type 50 it also reloads the mall from page 0. The mall gold display is
 * refreshed after every click that gets past parsing the count.
 */
package com.belnedex.ui.trader;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ShopItem;
import com.belnedex.uc.R;
import com.belnedex.ui.mall.MallPage;
import com.belnedex.utils.MessageUtils;

final class BuyClickListener2 implements View.OnClickListener {
	final TraderPopup dialog;
    
    private final ShopItem item;
    
    BuyClickListener2(final TraderPopup owner, final ShopItem buyItem) {
    	dialog = owner;
        item = buyItem;
    }
    
    public final void onClick(View v) {
    	// actionMode and pendingItem are set before any check, so they stay changed even when a
    	// limit toast stops the purchase.
    	dialog.actionMode = 0;
        // parseInt throws NumberFormatException if the count text is not a plain integer, and
        // nothing after it runs then.
        final int count = Integer
                       .parseInt(dialog.countView.getText().toString());
        dialog.pendingItem = item;
        if(item.type == 50) {
	        // A positive serverLimit means the item has server-wide stock, so both the per-player
	        // limit (when buyLimit > 0) and serverStock are checked. A negative serverLimit
	        // matches neither this branch nor the zero branch, and only the gold refresh runs.
	        if(item.serverLimit > 0) {
	        	if(item.buyLimit > 0) {
	        		// Example: buyLimit 5, boughtCount 3 and count 3 give 6 > 5, so the toast
	        		// shows the limit 5 and the 3 already bought.
	        		if(item.boughtCount + count > item.buyLimit) {
	        			MessageUtils.showToast(GameActivity.instance.getString((R.string.ts_buy_over_person))+item.buyLimit+
	        					GameActivity.instance.getString(R.string.ts_number)+","+
	        					GameActivity.instance.getString(R.string.ts_buy_now)+item.boughtCount+GameActivity.instance.getString(R.string.ts_number), Toast.LENGTH_SHORT, 0);
	        		}else {
	        			// Only the requested count is compared with serverStock, so a count equal
	        			// to the remaining stock is allowed.
	        			if(count > item.serverStock) {
	        				MessageUtils.showToast(GameActivity.instance.getString((R.string.ts_buy_over_server))+item.serverLimit+
		        					GameActivity.instance.getString(R.string.ts_number)+","+
		        					GameActivity.instance.getString(R.string.ts_left_now)+item.serverStock+GameActivity.instance.getString(R.string.ts_number), Toast.LENGTH_SHORT, 0);
	        			}else {
	        				dialog.giftRequest.requestBagItemOp(GameState.cachedIdA,
	    	        			GameState.cachedNameB, item.type, item.itemId,
	    	                    count);
	    	            	dialog.quantity = count;
	    	            	dialog.dismiss();
	    	            
	    	        		// Resetting currentPage before requestItems makes the mall reload from
	    	        		// its first page.
	    	        		MallPage.getInstance().currentPage = 0;
	    	            	MallPage.getInstance().requestItems();
	        			}
		        	}
		        	
	        	}else {
	        		if(count > item.serverStock) {
	        			MessageUtils.showToast(GameActivity.instance.getString((R.string.ts_buy_over_server))+item.serverLimit+
	        					GameActivity.instance.getString(R.string.ts_number)+","+
	        					GameActivity.instance.getString(R.string.ts_left_now)+item.serverStock+GameActivity.instance.getString(R.string.ts_number), Toast.LENGTH_SHORT, 0);
	        		}else {
	        			dialog.giftRequest.requestBagItemOp(GameState.cachedIdA,
	        					GameState.cachedNameB, item.type, item.itemId,
	        					count);
	        			dialog.quantity = count;
	        			dialog.dismiss();
	            
	        			MallPage.getInstance().currentPage = 0;
	        			MallPage.getInstance().requestItems();
	        		}
	        	}
	        }
        	// With serverLimit 0 only the per-player limit applies, and a buyLimit of 0 or below
        	// sends without any check.
        	if(item.serverLimit == 0) {
	        	if(item.buyLimit > 0) {
	        		if(item.boughtCount + count > item.buyLimit) {
	        			MessageUtils.showToast(GameActivity.instance.getString((R.string.ts_buy_over_person))+item.buyLimit+
	        					GameActivity.instance.getString(R.string.ts_number)+","+
	        					GameActivity.instance.getString(R.string.ts_buy_now)+item.boughtCount+GameActivity.instance.getString(R.string.ts_number), Toast.LENGTH_SHORT, 0);
	        		}else {
	        			dialog.giftRequest.requestBagItemOp(GameState.cachedIdA,
	    	        			GameState.cachedNameB, item.type, item.itemId,
	    	                    count);
	    	            dialog.quantity = count;
	    	            dialog.dismiss();
	    	            
	    	        	MallPage.getInstance().currentPage = 0;
	    	            MallPage.getInstance().requestItems();
		        	}
	        	}else {
	        		dialog.giftRequest.requestBagItemOp(GameState.cachedIdA,
		        			GameState.cachedNameB, item.type, item.itemId,
		                    count);
		            dialog.quantity = count;
		            dialog.dismiss();
		            
		        	MallPage.getInstance().currentPage = 0;
		            MallPage.getInstance().requestItems();
	        	}
        	}
        }else {
	        // Items of any other type are sent with no limit checks and without the mall reload.
	        dialog.giftRequest.requestBagItemOp(GameState.cachedIdA,
	                       GameState.cachedNameB, item.type, item.itemId,
	                       count);
	        dialog.quantity = count;
	        dialog.dismiss();
        }
        
        // Runs after every branch, including those that only show a toast.
        MallPage.getInstance().refreshGold();
    }
}
