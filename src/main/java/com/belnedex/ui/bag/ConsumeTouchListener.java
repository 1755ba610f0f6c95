package com.belnedex.ui.bag;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on the reward popup's root. Child views such as the OK button still receive touches first,
 * so only taps on empty areas are swallowed.
 */
final class ConsumeTouchListener implements View.OnTouchListener {
   final BoxRewardDialogTask owner;

   ConsumeTouchListener(BoxRewardDialogTask owner) {
      this.owner = owner;
   }

   // Swallows every touch so it does not reach the views underneath
   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      return true;
   }
}
