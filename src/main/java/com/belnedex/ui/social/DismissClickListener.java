/*
 * Click handler that only dismisses the panel's help popup, which the rule list listener fills and
 * shows.
 */
package com.belnedex.ui.social;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
   DismissClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      this.outer.helpPopup.dismiss();
   }

   final SocialPanel outer;
}
