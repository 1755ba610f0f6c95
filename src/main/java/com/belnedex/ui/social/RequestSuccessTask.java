/*
 * Main-thread step that refreshes the panel's invites after a social request succeeds.
 */
package com.belnedex.ui.social;

final class RequestSuccessTask implements Runnable {
   RequestSuccessTask(SocialRequestCallback callback) {
      this.callback = callback;
   }

   public final void run() {
      this.callback.outer.refreshInvites();
   }

   final SocialRequestCallback callback;
}
