/*
 * Reads the invite code the user typed, upper-cases it and sends it in an inbox request with the
 * cached id and name.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.base.GameState;

final class SearchNameClickListener implements View.OnClickListener {
   SearchNameClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      SocialPanel panel = this.outer;
      SocialPanel samePanel = this.outer;
      String input = this.outer.inviteEdit.getText().toString();
      StringBuffer upper = new StringBuffer();

      // Upper-cases one char at a time with Character.toUpperCase, which ignores the device
      // locale.
      for(int index = 0; index < input.length(); ++index) {
         upper.append(Character.toUpperCase(input.charAt(index)));
      }

      // Stored on the panel before sending, and the request is given that stored value.
      panel.inviteCode = upper.toString();
      this.outer.inviteRequest.requestSendInbox(GameState.cachedIdA, GameState.cachedNameB, this.outer.inviteCode);
   }

   final SocialPanel outer;
}
