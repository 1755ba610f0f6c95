/*
 * Main-thread task posted by open. It fills the copper, gold and two token labels from a status
 * snapshot and the bag counts, then calls refreshStatus to post UpdateViewTask.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;

final class PriceRefreshTask implements Runnable {
  final MoneyTreeDialog dialog;

  PriceRefreshTask(MoneyTreeDialog dialog, StatusInfo itemInfo) {
    this.dialog = dialog;
    this.priceInfo = itemInfo;
  }

  @Override
  public final void run() {
    dialog.copperText.setText(new StringBuilder(String.valueOf(priceInfo.copper)).toString());
    dialog.goldText.setText(new StringBuilder(String.valueOf(priceInfo.gold)).toString());
    dialog.tokenBasicText.setText(new StringBuilder(String.valueOf(BagPanel.getInstance().getItemCount(4464))).toString());
    dialog.tokenMiddleText.setText(new StringBuilder(String.valueOf(BagPanel.getInstance().getItemCount(4465))).toString());

    // Only the zero-count case is set here, so a positive count keeps the current icon and price
    // until UpdateViewTask or StatusUpdateTask runs; those two tasks set both cases.
    if (BagPanel.getInstance().getItemCount(4464) == 0) {
      dialog.goldIcon.setImageResource(R.drawable.gold_icon);
      dialog.priceText.setText(R.string.moneytree_price);
    }
    if (BagPanel.getInstance().getItemCount(4465) == 0) {
      dialog.goldIcon10.setImageResource(R.drawable.gold_icon);
      dialog.price10Text.setText(R.string.moneytree_price10);
    }

    MoneyTreeDialog.refreshStatus(dialog);
  }

  private final StatusInfo priceInfo;
}
