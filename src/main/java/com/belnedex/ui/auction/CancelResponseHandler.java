/*
 * Callback for take-back requests from OwnAuctionAdapter. On success it refreshes the UI, removes
 * the first row whose id equals selectedId while holding the adapter's lock, posts a redraw and
 * asks ItemProvider to reload items. On failure it runs the base handling.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class CancelResponseHandler
  extends NetErrorHandler
{
  final OwnAuctionAdapter owner;
  
  CancelResponseHandler(OwnAuctionAdapter adapter)
  {
    owner = adapter;
  }
  
  @Override
  public final void onFailure(Response response, Exception error)
  {
    super.onFailure(response, error);
    GameActivity.refreshUi();
  }
  
  @Override
  public final void onSuccess(Response response)
  {
    GameActivity.refreshUi();
    int cancelledId = owner.selectedId;
    synchronized (owner)
    {
      for (int i = 0; i < owner.items.size(); i++) {
        if (((AuctionItem)owner.items.get(i)).id == cancelledId)
        {
          owner.items.remove(i);
          break;
        }
      }
    }
    // NotifyChangedTask uses the base refresh, because the adapter's own notifyDataSetChanged
    // would replace items with pendingItems.
    ContextUtil.postOnMainThread(new NotifyChangedTask(owner));
    ItemProvider.getInstance().requestItems();
  }
}
