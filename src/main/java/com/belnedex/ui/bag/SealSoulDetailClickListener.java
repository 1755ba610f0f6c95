/*
 * On tap, creates a PetDetailWindow over the activity's main view. Only if the popup holds a pet
 * does it show that pet centered; otherwise the window is created but never shown.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.ui.toprank.PetDetailWindow;

final class SealSoulDetailClickListener implements View.OnClickListener {
   final SealSoulTipsPopup owner;

   SealSoulDetailClickListener(SealSoulTipsPopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      PetDetailWindow detailWindow = new PetDetailWindow(GameActivity.instance.mainView, this.owner.context);
      if(this.owner.item != null) {
         detailWindow.showPet(this.owner.item);
         detailWindow.showAtCenter();
      }

   }
}
