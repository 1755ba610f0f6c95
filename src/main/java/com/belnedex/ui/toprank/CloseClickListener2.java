/*
 * Closes the pet detail window through closeWindow when its close button is clicked, just as the
 * action button does.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class CloseClickListener2 implements View.OnClickListener {
   final PetDetailWindow window;

   CloseClickListener2(PetDetailWindow window) {
      this.window = window;
   }

   @Override
   public final void onClick(View view) {
      this.window.closeWindow();
   }
}
