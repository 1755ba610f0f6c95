/*
 * Click handler that sets the tree dialog's countdown and timeoutSeconds to -1; a negative
 * countdown lets TreeTouchListener spawn coins on touch.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetClickListener implements OnClickListener {
  final MoneyTreeDialog2 tree;
  ResetClickListener(MoneyTreeDialog2 tree) {
    this.tree = tree;
  }

  @Override
  public final void onClick(View v) {
    tree.countdown = -1;
    tree.timeoutSeconds = -1;
  }
}
