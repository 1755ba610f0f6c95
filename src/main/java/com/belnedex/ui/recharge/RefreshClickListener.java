/*
 * Forwards clicks to the recharge page's refresh().
 */
package com.belnedex.ui.recharge;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
   final RechargePage panel;

   RefreshClickListener(RechargePage page) {
      this.panel = page;
   }

   @Override
   public final void onClick(View view) {
      this.panel.refresh();
   }
}
