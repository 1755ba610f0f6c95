/*
 * Click handler that closes the popup window it was built with. It also keeps the dialog, but a
 * click only dismisses that popup and changes nothing else.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.ui.base.PopupWindowS;

final class CancelClickListener implements OnClickListener {
  final MoneyTreeDialog dialog;

  CancelClickListener(MoneyTreeDialog moneyTreeDialog, PopupWindowS popupWindowS) {
    this.dialog = moneyTreeDialog;
    this.popup = popupWindowS;
  }

  @Override
  public final void onClick(View v) {
    popup.dismiss();
  }

  private final PopupWindowS popup;
}
