/*
 * Runnable that dismisses the notice popup it was built with when run, so the dismiss can be
 * posted to a thread or queue.
 */
package com.belnedex.ui.social;

import com.game.view.NoticePopup;

final class DismissDialogTask implements Runnable {
   DismissDialogTask(SocialPanel owner, NoticePopup popup) {
      this.owner = owner;
      this.popup = popup;
   }

   public final void run() {
      this.popup.dismiss();
   }

   final SocialPanel owner;
   private final NoticePopup popup;
}
