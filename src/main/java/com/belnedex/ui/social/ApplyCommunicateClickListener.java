/*
 * Click handler bound to one apply-list row; it opens the apply card for the row position it was
 * built with.
 */
package com.belnedex.ui.social;

import android.view.View;

final class ApplyCommunicateClickListener implements View.OnClickListener {
   ApplyCommunicateClickListener(FriendApplyAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   public final void onClick(View view) {
      // Every row inflates the same layout, so the button id of the last-bound holder matches
      // whichever row's button was clicked.
      if(view.getId() == this.adapter.holder.communicateButton.getId()) {
         SocialPanel.sInstance.showApplyCard(this.position);
      }

   }

   final FriendApplyAdapter adapter;
   private int position;
}
