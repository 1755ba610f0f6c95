/*
 * Click handler that only dismisses the panel's delete popup, the same action as the second close
 * listener.
 */
package com.belnedex.ui.social;

import android.view.View;

final class CloseFirstPanelClickListener implements View.OnClickListener {
   CloseFirstPanelClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      this.outer.deletePopup.dismiss();
   }

   final SocialPanel outer;
}
