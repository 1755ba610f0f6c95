/*
 * Handles the purchase reply. On success it refreshes the game UI, removes the bought row by the
 * selected item's id, shows a toast with that item's name and asks ItemProvider to reload items.
 * On failure it runs the base error handling, then refreshes the UI.
 */
package com.belnedex.ui.auction;

import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * 购买请求回调
 */
final class BuyResponseCallback extends NetErrorHandler {
    final AuctionListAdapter3 adapter;

    BuyResponseCallback(AuctionListAdapter3 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(Response response) {
        GameActivity.refreshUi();
        // removeItem posts its work to the main thread, so the row disappears after this method
        // returns.
        this.adapter.removeItem(this.adapter.selectedItem.id);
        String str = this.adapter.tab.host.context.getString(R.string.auction_bought_get);
        MessageUtils.showToast(String.format(str, this.adapter.selectedItem.name), Toast.LENGTH_SHORT, 0);
        ItemProvider.getInstance().requestItems();
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        super.onFailure(response, error);
        GameActivity.refreshUi();
    }
}
