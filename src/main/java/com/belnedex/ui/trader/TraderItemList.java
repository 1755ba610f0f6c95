/*
 * Holds the items of one shop response together with its filter and paging data. pageCount is
 * computed once in the constructor from the default pageSize of 12, so 25 items give (25 + 11) /
 * 12 = 3 pages. Changing pageSize later does not update pageCount.
 */
package com.belnedex.ui.trader;

import com.belnedex.game.config.SceneObjectInfo;

public final class TraderItemList {
	TraderItem[]       items;
    
    int                pageCount;
    
    public int                pageSize    = 12;
    
    public SceneObjectInfo   filter;
    
    public int         columnWidth;
    
    public TraderItemList(final SceneObjectInfo shopFilter, final TraderItem[] traderItems) {
        items = traderItems;
        pageCount = (items.length + pageSize - 1) / pageSize;
        filter = shopFilter;
    }
    
    public final String getTitle() {
        return items.length > 0 ? items[0].getCreditTitle()
                        : "no trader items";
    }
    
    /**
     * Releases each item's icon and drops the array; a second call does nothing.
     */
    public final void recycle() {
    	if(items != null) {
	    	for(TraderItem item : items) {
	    		if(item.icon != null) {
	    			item.icon.recycle();
	    		}
	    	}
	    	items = null;
    	}
    }
}
