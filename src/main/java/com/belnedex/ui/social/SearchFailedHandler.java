/*
 * Response handler whose only override shows a fixed toast on success; it reads no data from the
 * response.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SearchFailedHandler extends NetErrorHandler {
   SearchFailedHandler(SocialPanel outer) {
      this.outer = outer;
   }

   /**
    * Shows the friend-request-sent toast (search_warnning) when the response succeeds.
    */
   public final void onSuccess(Response response) {
      MessageUtils.showToast(R.string.search_warnning);
   }

   final SocialPanel outer;
}
