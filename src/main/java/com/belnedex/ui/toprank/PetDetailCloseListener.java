package com.belnedex.ui.toprank;

import android.view.View;

final class PetDetailCloseListener implements View.OnClickListener {
   final PetDetailWindow window;

   PetDetailCloseListener(PetDetailWindow window) {
      this.window = window;
   }

   /**
    * Only dismisses. The pet and bound views stay on the window object.
    */
   @Override
   public final void onClick(View view) {
      this.window.closeWindow();
   }
}
