/*
 * Click handler that Reward10Task attaches to the OK button of the ten-shake result; a click
 * dismisses the dialog's shared popup.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

final class PopupDismissListener implements OnClickListener {
  final MoneyTreeDialog owner;
  PopupDismissListener(MoneyTreeDialog moneyTreeDialog) {
    this.owner = moneyTreeDialog;
  }

  @Override
  public final void onClick(View v) {
    owner.popup.dismiss();
  }
}
