/*
 * Handler for the take-back button on OwnAuctionAdapter rows. It shows a MessageBox confirming the
 * cancellation, and its OK button goes to CancelDialogConfirmListener.
 */
package com.belnedex.ui.auction;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.AuctionItem;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class CancelDialogListener
  implements View.OnClickListener
{
  final OwnAuctionAdapter owner;
  private final AuctionItem item;
  
  CancelDialogListener(OwnAuctionAdapter adapter, AuctionItem auctionItem)
  {
    owner = adapter;
    item = auctionItem;
  }
  
  @Override
  public final void onClick(View view)
  {
    MessageBox messageBox = new MessageBox(owner.context);
    // The message uses the quality color at index quality + 1 and the item name; quality 0 reads
    // qualityColors[1].
    messageBox.setMessage(Html.fromHtml(String.format(owner.context.getString(R.string.auction_sellfaildcancel), Integer.valueOf(AuctionPage.qualityColors[(item.quality + 1)]), item.name)));
    messageBox.addLongButton(R.string.ok, new CancelDialogConfirmListener(this, item, messageBox));
    messageBox.show();
  }
}
