package com.belnedex.ui.auction;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.GameData;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * Handles the server reply to a purchase sent through itemLoader. It charges and removes
 * owner.lastItem, so lastItem must still hold the bought item when the reply arrives.
 */
final class BidResultHandler
  extends NetErrorHandler
{
  final AuctionListAdapter owner;
  
  BidResultHandler(AuctionListAdapter paramAuctionListAdapter)
  {
    owner = paramAuctionListAdapter;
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
    // Currency type 1 is charged to gold; any other value is charged to coin.
    if (owner.lastItem.currencyType == 1) {
      GameData.StatusProvider.getInstance().status.gold -= (long)owner.lastItem.price;
    } else {
      GameData.StatusProvider.getInstance().status.coin -= (long)owner.lastItem.price;
    }
    GameData.StatusProvider.getInstance().notifyListeners();
    GameActivity.refreshUi();
    owner.removeItem(owner.lastItem.id);
    MessageUtils.showToast(R.string.auction_bug_bug_ok);
  }
}
