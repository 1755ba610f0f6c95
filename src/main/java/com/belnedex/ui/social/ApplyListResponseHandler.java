/*
 * Stores the apply list from a successful response on the panel, then posts the list update to the
 * main thread, where widget changes must happen.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ApplyListResponseHandler extends NetErrorHandler {
   ApplyListResponseHandler(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onSuccess(Response response) {
      this.outer.applyList = (List)response.getData();
      ContextUtil.postOnMainThread(new ApplyListUiUpdateTask(this));
   }

   final SocialPanel outer;
}
