package com.belnedex.ui.social;

import android.view.View;

final class FriendListUiUpdateTask implements Runnable {
   FriendListUiUpdateTask(FriendListResponseHandler handler) {
      this.handler = handler;
   }

   public final void run() {
      // The card hides and the selection clears before the adapter gets the new
      // list.
      if(this.handler.outer.callingCard.getVisibility() != View.GONE) {
         this.handler.outer.callingCard.setVisibility(View.GONE);
      }

      this.handler.outer.callingPosition = -1;
      this.handler.outer.friendAdapter.setItems(this.handler.outer.friendData);
   }

   final FriendListResponseHandler handler;
}
