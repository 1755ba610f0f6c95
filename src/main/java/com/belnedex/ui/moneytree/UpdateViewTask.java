/*
 * Main-thread task posted by refreshStatus. It shows exp as total/next, sets the progress bar and
 * level text from skill data, and sets each shake button's icon and price from the counts of items
 * 4464 and 4465.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.net.req.status.StatusData;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;

final class UpdateViewTask implements Runnable {
  final MoneyTreeDialog dialog;

  UpdateViewTask(MoneyTreeDialog dialog, StatusData totalLevel) {
    this.dialog = dialog;
    this.stateInfo = totalLevel;
  }

  @Override
  public final void run() {
    dialog.expText.setText(new StringBuilder(String.valueOf(stateInfo.totalExp)).append("/").append(stateInfo.nextExp).toString());

    // Example: totalExp 40 and nextExp 100 show 40/100 and fill the bar to 40 percent. The max is
    // set first because ProgressBar clamps progress to the current max.
    dialog.expBar.setMax(stateInfo.nextExp);
    dialog.expBar.setProgress(stateInfo.totalExp);
    dialog.treeLevelText.setText("lv." + stateInfo.totalLevel);

    if (BagPanel.getInstance().getItemCount(4464) > 0) {
      dialog.goldIcon.setImageResource(R.drawable.rockmoneytokenbasic);
      dialog.priceText.setText(R.string.moneytree_tokennumber);
    } else {
      dialog.goldIcon.setImageResource(R.drawable.gold_icon);
      dialog.priceText.setText(R.string.moneytree_price);
    }
    if (BagPanel.getInstance().getItemCount(4465) > 0) {
      dialog.goldIcon10.setImageResource(R.drawable.rockmoneytokenmiddle);
      dialog.price10Text.setText(R.string.moneytree_tokennumber);
    } else {
      dialog.goldIcon10.setImageResource(R.drawable.gold_icon);
      dialog.price10Text.setText(R.string.moneytree_price10);
    }
  }

  private final StatusData stateInfo;
}
