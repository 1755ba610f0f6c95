/*
 * Close tap: dismisses through the popup's own dismiss method, then invalidates the icon view so
 * it redraws.
 */
package com.belnedex.ui.bag;

import android.view.View;

final class SealSoulTipsCloseListener implements View.OnClickListener {
   final SealSoulTipsPopup owner;

   SealSoulTipsCloseListener(SealSoulTipsPopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.dismiss();
      this.owner.iconImage.invalidate();
   }
}
