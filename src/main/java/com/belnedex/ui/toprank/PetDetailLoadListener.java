package com.belnedex.ui.toprank;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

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

   /**
    * A failure is shown and closes the window, so it keeps no earlier pet bound and shown as this one.
    */
   @Override
   public final void onFailure(Response response, Exception e) {
      MessageUtils.showToast(R.string.ts_web_exception);
      ContextUtil.postOnMainThread(new Runnable() {
         public void run() {
            window.closeWindow();
         }
      });
   }
}
