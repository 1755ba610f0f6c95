/*
 * Cancel tap on an item use popup: resets the shared selected pet index to 0, closes the popup,
 * and makes the shared primary and fourth buttons clickable again.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

final class ItemCancelClickListener implements View.OnClickListener {
   final AbstractItem owner;
   private final NoticePopup dialog;

   ItemCancelClickListener(AbstractItem owner, NoticePopup dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AbstractItem.selectedPetIndex = 0;
      this.dialog.dismissIfShowing();
      AbstractItem.primaryButton.setClickable(true);
      AbstractItem.fourthButton.setClickable(true);
   }
}
