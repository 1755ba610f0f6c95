/*
 * Handles the reply to a cancellation sent through AuctionAdapter.cancelRequest. On success it
 * removes the cancelled row, posts a redraw and asks ItemProvider to reload items. On failure it
 * runs the base handling and then refreshUi.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class CancelSellCallback extends NetErrorHandler
{

    final AuctionAdapter adapter;

    CancelSellCallback(AuctionAdapter auctionadapter)
    {
        super();
        adapter = auctionadapter;
    }

    public final void onSuccess(Response response)
    {
        GameActivity.refreshUi();
        synchronized (adapter)
        {
            for (int i = 0; i < adapter.items.size(); i++)
                if (((AuctionItem) adapter.items.get(i)).id == adapter.selectedItem.id)
                {
                    adapter.items.remove(i);
                    break;
                }
        }
        // The redraw goes through NotifyAdapterTask so the staged list is not copied over the
        // edited items.
        ContextUtil.postOnMainThread(new NotifyAdapterTask(adapter));
        ItemProvider.getInstance().requestItems();
    }

    public final void onFailure(Response response, Exception exception)
    {
        super.onFailure(response, exception);
        GameActivity.refreshUi();
    }
}
