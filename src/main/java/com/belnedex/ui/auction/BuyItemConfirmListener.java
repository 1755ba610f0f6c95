/*
 * OK-button handler for the AuctionListAdapter2 buy dialog. It stores the item as selectedItem,
 * sends the buy through petInfoRequest and closes the dialog.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

final class BuyItemConfirmListener
  implements View.OnClickListener
{
  final BuyItemClickListener owner;
  private final AuctionItem item;
  private final MessageBox dialog;
  
  BuyItemConfirmListener(BuyItemClickListener listener, AuctionItem auctionItem, MessageBox messageBox)
  {
    owner = listener;
    item = auctionItem;
    dialog = messageBox;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Set first so BuyResultHandler can find the item when the response arrives.
    owner.owner.selectedItem = item;
    owner.owner.petInfoRequest.sendBuy(item.id);
    GameActivity.showToast("");
    dialog.dismiss();
  }
}
