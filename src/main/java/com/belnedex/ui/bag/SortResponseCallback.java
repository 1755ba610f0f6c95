package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemList;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.List;

/**
 * Callback for sorting operations to refresh the bag.
 */
final class SortResponseCallback implements ResponseCallback {
    
    /**
     * The bag panel for callback context.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new sort response callback.
     *
     * @param panel the bag panel
     */
    SortResponseCallback(BagPanel panel) {
        // Stored so the callback keeps its panel; the success path itself works only through
        // BagPanel statics.
        this.panel = panel;
    }
    
    @Override
    public final void onSuccess(Response response) {
    	// A negative status means the sort was rejected. The item list, board and toast are then
    	// left unchanged, and onFailure does nothing either.
    	if (response.getStatus() >= 0) {
            // Sorted items from the server
            List<ItemInfo> newItems = ((ItemList) response.getData()).items;
            // Update global items data
            BagPanel.mergeNewFlags(ItemProvider.items, newItems);
            // mergeNewFlags above must still see the old list in ItemProvider.items, so this
            // replacement has to come after that call.
            ItemProvider.items = newItems;
			// The board is redrawn on the main thread. The runnable reads the items just assigned
			// here.
			ContextUtil.postOnMainThread(new RefreshBoardRunnable(this));
			MessageUtils.showToast(R.string.abstractitem_bag_sort);
		}
    }
    
    @Override
    public final void onFailure(Response response, Exception exception) {
    }
}
