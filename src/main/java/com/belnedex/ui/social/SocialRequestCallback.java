/*
 * Callback that moves both outcomes of a social request onto the main thread. Failures go to the
 * failure task with the response; successes go to the refresh task.
 */
package com.belnedex.ui.social;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SocialRequestCallback implements ResponseCallback {
   SocialRequestCallback(SocialPanel outer) {
      this.outer = outer;
   }

   /**
    * The exception is not passed on; only the response reaches the failure task.
    */
   public final void onFailure(Response response, Exception error) {
      ContextUtil.postOnMainThread(new RequestFailureTask(this, response));
   }

   public final void onSuccess(Response response) {
      ContextUtil.postOnMainThread(new RequestSuccessTask(this));
   }

   final SocialPanel outer;
}
