/*
 * Click handler that closes the social view and then the panel, but only when curTeach equals -1.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class RefreshClickListener implements View.OnClickListener {
   RefreshClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      // Any other value makes the click do nothing.
      if(TeachConst.curTeach == -1) {
         this.outer.closeSocial();
         this.outer.closePanel();
      }

   }

   final SocialPanel outer;
}
