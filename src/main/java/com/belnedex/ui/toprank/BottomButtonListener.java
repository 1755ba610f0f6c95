/*
 * Closes the pet detail window through closeWindow when the window's action button is clicked.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class BottomButtonListener implements View.OnClickListener {
   final PetDetailWindow window;

   BottomButtonListener(PetDetailWindow window) {
      this.window = window;
   }

   @Override
   public final void onClick(View view) {
      this.window.closeWindow();
   }
}
