package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

/**
 * Reply to a cancel sent through petSkillRequest. It removes the row with selectedId and asks for
 * the item list again.
 */
final class CancelResponseHandler
  extends NetErrorHandler
{
  final OwnAuctionAdapter owner;
  
  CancelResponseHandler(OwnAuctionAdapter paramOwnAuctionAdapter)
  {
    owner = paramOwnAuctionAdapter;
  }
  
  @Override
  public final void onFailure(Response paramResponse, Exception paramException)
  {
    super.onFailure(paramResponse, paramException);
    GameActivity.refreshUi();
  }
  
  @Override
  public final void onSuccess(Response paramResponse)
  {
    GameActivity.refreshUi();
    // Read once so the loop compares against a single id, even if selectedId changes meanwhile.
    int localSelectedId = owner.selectedId;
    synchronized (owner)
    {
      for (int i = 0; i < owner.items.size(); i++) {
        if (((AuctionItem)owner.items.get(i)).id == localSelectedId)
        {
          owner.items.remove(i);
          break;
        }
      }
    }
    // Refreshes through superNotifyDataSetChanged on the main thread, so pendingItems are not
    // swapped in over the removal.
    ContextUtil.postOnMainThread(new NotifyChangedTask(owner));
    ItemProvider.getInstance().requestItems();
  }
}
