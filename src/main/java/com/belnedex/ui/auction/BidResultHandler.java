/*
 * Network callback for buys sent from AuctionListAdapter. On success it debits lastItem's price
 * from gold (currencyType 1) or copper, notifies status listeners, refreshes the UI, removes the
 * bought row and shows a confirmation toast. On failure it runs the base error handling and
 * refreshes the UI.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class BidResultHandler
  extends NetErrorHandler
{
  final AuctionListAdapter owner;
  
  BidResultHandler(AuctionListAdapter adapter)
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
    if (owner.lastItem.currencyType == 1) {
      StatusProvider.getInstance().status.gold -= (long)owner.lastItem.price;
    } else {
      StatusProvider.getInstance().status.copper -= (long)owner.lastItem.price;
    }
    StatusProvider.getInstance().notifyListeners();
    GameActivity.refreshUi();
    AuctionListAdapter.removeItem(owner, owner.lastItem.id);
    MessageUtils.showToast(R.string.auction_bug_bug_ok);
  }
}
