/*
 * Click handler for the panel's close button that calls release on the dialog, which unsubscribes
 * the listeners and hides the panel.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

final class DialogCloseListener implements OnClickListener {
  final MoneyTreeDialog dialog;

  DialogCloseListener(MoneyTreeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.release();
  }
}
