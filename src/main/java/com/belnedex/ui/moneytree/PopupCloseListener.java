/*
 * Click handler that dismisses the dialog's shared popup; it reads dialog.popup at click time, so
 * the popup must already exist.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupCloseListener implements OnClickListener {
  final MoneyTreeDialog dialog;

  PopupCloseListener(MoneyTreeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.popup.dismiss();
  }
}
