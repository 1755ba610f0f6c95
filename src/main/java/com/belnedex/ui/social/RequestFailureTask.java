/*
 * Main-thread step for a failed social request; it passes the response status to the panel's
 * invite failure display.
 */
package com.belnedex.ui.social;

import com.belnedex.net.Response;

final class RequestFailureTask implements Runnable {
   RequestFailureTask(SocialRequestCallback callback, Response response) {
      this.callback = callback;
      this.response = response;
   }

   public final void run() {
      // A null response shows nothing.
      if(this.response != null) {
         this.callback.outer.showInviteFailure(this.response.getStatus());
      }

   }

   final SocialRequestCallback callback;
   private final Response response;
}
