/*
 * Buy-button handler for AuctionListAdapter rows. It shows a MessageBox asking the user to confirm
 * the purchase, and its OK button goes to BuyDialogConfirmListener.
 */
package com.belnedex.ui.auction;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.AuctionItem;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class BuyDialogListener
  implements View.OnClickListener
{
  final AuctionListAdapter owner;
  private final AuctionItem item;
  
  BuyDialogListener(AuctionListAdapter adapter, AuctionItem auctionItem)
  {
    owner = adapter;
    item = auctionItem;
  }
  
  @Override
  public final void onClick(View view)
  {
    MessageBox messageBox = new MessageBox(owner.context);
    // currencyType 0 labels the price as coins; any other value uses the gold title.
    String str = owner.context.getString(item.currencyType == 0 ? R.string.trader_item_title_coin : R.string.gold_title);
    // The color comes from index quality + 1, so quality 0 reads qualityColors[1].
    messageBox.setMessage(Html.fromHtml(String.format(owner.context.getString(R.string.auction_reallytobuy), Integer.valueOf(AuctionPage.qualityColors[(item.quality + 1)]), item.name, Integer.valueOf(item.price), str)));
    messageBox.addLongButton(R.string.ok, new BuyDialogConfirmListener(this, item, messageBox));
    messageBox.show();
  }
}
