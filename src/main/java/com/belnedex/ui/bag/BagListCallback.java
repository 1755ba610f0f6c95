package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.ItemList;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

/**
 * Callback of the bag list request: takes the items and redraws the board, without the toast of
 * the tidy button's sort.
 */
final class BagListCallback implements ResponseCallback {

    /**
     * The bag panel for callback context.
     */
    final BagPanel panel;

    BagListCallback(BagPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        if (response.getStatus() >= 0) {
            List<ItemInfo> newItems = ((ItemList) response.getData()).items;
            BagPanel.mergeNewFlags(ItemProvider.items, newItems);
            ItemProvider.items = newItems;
            ContextUtil.postOnMainThread(new Runnable() {
                public void run() {
                    BagPanel.bagBoard.setItems(ItemProvider.getInstance().filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);
                }
            });
        }
    }

    @Override
    public final void onFailure(Response response, Exception exception) {
    }
}
