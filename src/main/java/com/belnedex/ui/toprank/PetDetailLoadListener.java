package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class PetDetailLoadListener implements ResponseCallback {
   final PetDetailWindow window;

   PetDetailLoadListener(PetDetailWindow window) {
      this.window = window;
   }

   /**
    * Android allows view changes only on the main thread, so binding is posted there rather than
    * run inside this callback.
    */
   @Override
   public final void onSuccess(Response response) {
      ContextUtil.postOnMainThread(new PetDetailUpdater(this, response));
   }

   @Override
   public final void onFailure(Response response, Exception e) {
   }
}
