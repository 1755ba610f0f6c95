/*
 * On a successful response, asks the panel to reload its apply list; onSuccess is the only method
 * this handler overrides.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshResponseHandler extends NetErrorHandler {
   RefreshResponseHandler(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onSuccess(Response response) {
      this.outer.refreshApplyList();
   }

   final SocialPanel outer;
}
