/*
 * Success handler for the pet info request: it stores the response data as the popup's item on the
 * calling thread, then posts SealSoulTipsUpdater so the display happens on the main thread.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SealSoulTipsRequestCallback extends NetErrorHandler {
   final SealSoulTipsPopup owner;

   SealSoulTipsRequestCallback(SealSoulTipsPopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onSuccess(Response response) {
      this.owner.item = (PetInfo)response.getData();
      ContextUtil.postOnMainThread(new SealSoulTipsUpdater(this));
   }
}
