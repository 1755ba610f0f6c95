/*
 * Main thread step of the pet info reply: calls showItem with the item that the callback stored on
 * the popup.
 */
package com.belnedex.ui.bag;

final class SealSoulTipsUpdater implements Runnable {
   final SealSoulTipsRequestCallback callback;

   SealSoulTipsUpdater(SealSoulTipsRequestCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void run() {
      this.callback.owner.showItem(this.callback.owner.item);
   }
}
