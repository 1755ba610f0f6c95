/*
 * OK-button handler for the AuctionListAdapter buy dialog. It records the item as lastItem, sends
 * the buy through itemLoader and closes the dialog.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

final class BuyDialogConfirmListener
  implements View.OnClickListener
{
  final BuyDialogListener owner;
  private final AuctionItem item;
  private final MessageBox dialog;
  
  BuyDialogConfirmListener(BuyDialogListener listener, AuctionItem auctionItem, MessageBox messageBox)
  {
    owner = listener;
    item = auctionItem;
    dialog = messageBox;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Set before sendBuy because BidResultHandler reads lastItem when the response arrives.
    owner.owner.lastItem = item;
    owner.owner.itemLoader.sendBuy(item.id);
    GameActivity.showToast("");
    dialog.dismiss();
  }
}
