/*
 * Network callback for AuctionListAdapter2 buys. On success it refreshes the UI, queues removal of
 * the row matching selectedItem's id, debits the price from gold when currencyType is 1 or from
 * copper otherwise, notifies status listeners and shows a confirmation. On failure it runs the
 * base handling and refreshes the UI.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BuyResultHandler
  extends NetErrorHandler
{
  final AuctionListAdapter2 owner;
  
  BuyResultHandler(AuctionListAdapter2 adapter)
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
    owner.removeItem(owner.selectedItem.id);
    if (owner.selectedItem.currencyType == 1) {
      // For example, a gold item priced 150 lowers status.gold by 150.
      StatusProvider.getInstance().status.gold -= (long)owner.selectedItem.price;
    } else {
      StatusProvider.getInstance().status.copper -= (long)owner.selectedItem.price;
    }
    StatusProvider.getInstance().notifyListeners();
    MessageUtils.showToast(R.string.auction_bug_bug_ok);
  }
}
