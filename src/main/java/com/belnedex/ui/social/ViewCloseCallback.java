/*
 * Event listener that clears the active view tracked by TouchGuard when fired.
 */
package com.belnedex.ui.social;

import com.belnedex.ui.base.EventListener;
import com.game.view.TouchGuard;

final class ViewCloseCallback implements EventListener {
   ViewCloseCallback(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onEvent() {
      TouchGuard.setActiveView(null);
   }

   final SocialPanel outer;
}
