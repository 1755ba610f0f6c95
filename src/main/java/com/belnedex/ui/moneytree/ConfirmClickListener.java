/*
 * Click handler that first dismisses its popup and then runs the dialog's single-shake listener,
 * as if rock1Button had been pressed.
 */
package com.belnedex.ui.moneytree;

import android.view.View;
import android.view.View.OnClickListener;

import com.belnedex.ui.base.PopupWindowS;

final class ConfirmClickListener implements OnClickListener {

  final MoneyTreeDialog dialog;

  ConfirmClickListener(MoneyTreeDialog moneyTreeDialog, PopupWindowS popupWindowS) {
    this.dialog = moneyTreeDialog;
    this.popup = popupWindowS;
  }

  @Override
  public final void onClick(View v) {
    popup.dismiss();
    // rock1Listener is assigned during the dialog's setup, so this must not fire before onStarted;
    // the listener receives a null view.
    dialog.rock1Listener.onClick(null);
  }

  private final PopupWindowS popup;
}
