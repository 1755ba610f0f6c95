/*
 * Returns the recharge page to its VIP panel. It animates exchangeBg from sliderPosition to 0 and
 * shows the VIP panel only when the slider was elsewhere. It then makes the list and the selection
 * text visible.
 */
package com.belnedex.ui.recharge;

import android.view.View;

import com.belnedex.utils.ViewUtil;

final class ToggleClickListener implements View.OnClickListener {
   final RechargePage panel;

   ToggleClickListener(RechargePage page) {
      this.panel = page;
   }

   @Override
   public final void onClick(View view) {
      ViewUtil.animateTranslate(this.panel.exchangeBg, this.panel.sliderPosition, 0);
      if(this.panel.sliderPosition != 0) {
         this.panel.showVipPanel();
         this.panel.sliderPosition = 0;
      }

      if(this.panel.listLayout.getVisibility() != View.VISIBLE) {
         this.panel.listLayout.setVisibility(View.VISIBLE);
      }

      if(this.panel.selectTextView.getVisibility() != View.VISIBLE) {
         this.panel.selectTextView.setVisibility(View.VISIBLE);
      }
   }
}
