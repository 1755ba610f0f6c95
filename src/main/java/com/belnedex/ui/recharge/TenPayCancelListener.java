/*
 * When the dialog it is attached to is cancelled, shows the tenpay_not_install toast;
 * TenPayRunnable attaches it when b() returns false.
 */
package com.belnedex.ui.recharge;

import android.content.DialogInterface;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class TenPayCancelListener implements DialogInterface.OnCancelListener {
   final TenPayRunnable owner;

   TenPayCancelListener(TenPayRunnable tenPayRunnable) {
      this.owner = tenPayRunnable;
   }

   @Override
public final void onCancel(DialogInterface dialogInterface) {
      MessageUtils.showToast(R.string.tenpay_not_install);
   }
}
