package com.belnedex.ui.social;

import android.view.View;

final class DeleteCloseClickListener implements View.OnClickListener {
   DeleteCloseClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   /**
    * Same action as DeleteCancelClickListener: dismisses the delete popup only.
    */
   public final void onClick(View view) {
      this.outer.deletePopup.dismiss();
   }

   final SocialPanel outer;
}
