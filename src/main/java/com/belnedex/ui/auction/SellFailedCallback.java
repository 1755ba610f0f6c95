/*
 * Handles the reply to a collect request sent through SellFailedAdapter.cancelRequest. On success
 * it removes the collected row, posts a redraw that keeps the edited list and credits the returned
 * amounts to the player's status. On failure it runs the base handling and then refreshUi.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.request.PetStats;
import com.belnedex.utils.ContextUtil;

final class SellFailedCallback extends NetErrorHandler
{

    final SellFailedAdapter adapter;

    SellFailedCallback(SellFailedAdapter sellfailedadapter)
    {
        super();
        adapter = sellfailedadapter;
    }

    public final void onSuccess(Response response)
    {
        GameActivity.refreshUi();
        synchronized (adapter)
        {
            // Only the first row matching selectedItem.id is removed, while holding the adapter
            // lock shared with its binding and list swap.
            for (int i = 0; i < adapter.items.size(); i++)
                if (((AuctionItem) adapter.items.get(i)).id == adapter.selectedItem.id)
                {
                    adapter.items.remove(i);
                    break;
                }
        }
        ContextUtil.postOnMainThread(new SellFailedNotifyTask(adapter));
        // Adds the response's gold to gold, and both copper and flag to copper, then notifies the
        // status listeners.
        PetStats stats = (PetStats)response.getData();
        // The reply's data must be a PetStats. For example, gold 100 with stats.gold 20 becomes
        // 120, and copper 50 with stats.copper 5 and stats.flag 3 becomes 58.
        StatusProvider.getInstance().status.gold += stats.gold;
        StatusProvider.getInstance().status.copper += stats.copper;
        StatusProvider.getInstance().status.copper += stats.flag;
        StatusProvider.getInstance().notifyListeners();
    }

    public final void onFailure(Response response, Exception exception)
    {
        super.onFailure(response, exception);
        GameActivity.refreshUi();
    }
}
