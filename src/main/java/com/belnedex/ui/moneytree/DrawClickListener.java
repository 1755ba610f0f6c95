/*
 * Click handler for the ten-shake button that picks a payment mode, records the cost on the dialog
 * and sends a shake request.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.ui.bag.BagPanel;

final class DrawClickListener implements OnClickListener {
  final MoneyTreeDialog dialog;

  DrawClickListener(MoneyTreeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    int itemId = -1;
    // It proceeds when item 4465 is held or hasEnoughCopper(200) passes; that check compares
    // status.gold with 200. Holding the item selects mode 3 with cost 0; otherwise mode 4 with
    // cost 200, which Reward10Task later subtracts from gold.
    if ((BagPanel.getInstance().getItemCount(4465) > 0) || MoneyTreeDialog.hasEnoughCopper(200)) {
      if (BagPanel.getInstance().getItemCount(4465) > 0) {
        itemId = 3;
      } else {
        itemId = 4;
      }
      if (itemId == 4) {
        dialog.rewardCost = 200;
      } else {
        dialog.rewardCost = 0;
      }
      dialog.rewardRequest.requestShake(itemId);
    }
  }
}
