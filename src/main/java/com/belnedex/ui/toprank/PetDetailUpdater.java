/*
 * Posted by PetDetailLoadListener after a successful request. It stores the response's data in the
 * window as a PetInfo, then updates the skill adapter and rebinds the views in the same order
 * showPet uses.
 */
package com.belnedex.ui.toprank;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.Response;

final class PetDetailUpdater implements Runnable {
   final PetDetailLoadListener listener;
   private final Response response;

   PetDetailUpdater(PetDetailLoadListener listener, Response response) {
      this.listener = listener;
      this.response = response;
   }

   @Override
   public final void run() {
      this.listener.window.pet = (PetInfo)this.response.getData();
      this.listener.window.skillAdapter.setPet(this.listener.window.pet);
      this.listener.window.bindPet(this.listener.window.pet);
   }
}
