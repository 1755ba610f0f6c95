/*
 * Click handler that only dismisses the panel's delete popup, the same action as the first close
 * listener.
 */
package com.belnedex.ui.social;

import android.view.View;

final class CloseSecondPanelClickListener implements View.OnClickListener {
   CloseSecondPanelClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      this.outer.deletePopup.dismiss();
   }

   final SocialPanel outer;
}
