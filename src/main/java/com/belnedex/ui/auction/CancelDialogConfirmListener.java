/*
 * OK-button handler for the take-back dialog. It records the item id as
 * OwnAuctionAdapter.selectedId, sends the take-back through petSkillRequest and closes the dialog.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.AuctionItem;
import com.game.view.MessageBox;

final class CancelDialogConfirmListener
  implements View.OnClickListener
{
  final CancelDialogListener owner;
  private final AuctionItem item;
  private final MessageBox dialog;
  
  CancelDialogConfirmListener(CancelDialogListener listener, AuctionItem auctionItem, MessageBox messageBox)
  {
    owner = listener;
    item = auctionItem;
    dialog = messageBox;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Stored before sending because CancelResponseHandler removes the row with this id on success.
    owner.owner.selectedId = item.id;
    owner.owner.petSkillRequest.sendTakeBack(item.id);
    GameActivity.showToast("");
    dialog.dismiss();
  }
}
