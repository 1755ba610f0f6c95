/*
 * Main-thread task that writes copper, gold and the counts of items 4464 and 4465 into the
 * dialog's labels. For each shake button it shows either the item icon with token-count text or
 * the gold icon with a price. It also sets hasTokenBasic and hasTokenMiddle, which Reward10Task
 * reads.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;

final class StatusUpdateTask implements Runnable {
  private final StatusInfo priceInfo;
  final StatusCallback owner;

  StatusUpdateTask(StatusCallback statusCallback, StatusInfo itemInfo) {
    this.owner = statusCallback;
    this.priceInfo = itemInfo;
  }

  @Override
  public final void run() {
    owner.owner.copperText.setText(new StringBuilder(String.valueOf(priceInfo.copper)).toString());
    owner.owner.goldText.setText(new StringBuilder(String.valueOf(priceInfo.gold)).toString());
    owner.owner.tokenBasicText.setText("" + BagPanel.getInstance().getItemCount(4464));
    owner.owner.tokenMiddleText.setText("" + BagPanel.getInstance().getItemCount(4465));

    // A count of 1 or more switches to the item icon and 0 restores the gold icon; each branch
    // sets both the icon and the text, so no state carries over.
    if (BagPanel.getInstance().getItemCount(4464) > 0) {
      owner.owner.hasTokenBasic = true;
      owner.owner.goldIcon.setImageResource(R.drawable.rockmoneytokenbasic);
      owner.owner.priceText.setText(R.string.moneytree_tokennumber);
    } else {
      owner.owner.hasTokenBasic = false;
      owner.owner.goldIcon.setImageResource(R.drawable.gold_icon);
      owner.owner.priceText.setText(R.string.moneytree_price);
    }
    if (BagPanel.getInstance().getItemCount(4465) > 0) {
      owner.owner.hasTokenMiddle = true;
      owner.owner.goldIcon10.setImageResource(R.drawable.rockmoneytokenmiddle);
      owner.owner.price10Text.setText(R.string.moneytree_tokennumber);
    } else {
      owner.owner.hasTokenMiddle = false;
      owner.owner.goldIcon10.setImageResource(R.drawable.gold_icon);
      owner.owner.price10Text.setText(R.string.moneytree_price10);
    }
  }
}
