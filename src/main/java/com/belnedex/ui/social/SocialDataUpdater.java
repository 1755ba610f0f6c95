/*
 * Main-thread step that applies a social list response to the invite section. It shows the section
 * and resets the input and labels. It then fills the labels from applies and the list from
 * friends.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.net.Response;
import com.belnedex.uc.R;

final class SocialDataUpdater implements Runnable {
   SocialDataUpdater(NetResultHandler owner, Response response) {
      this.owner = owner;
      this.response = response;
   }

   /**
    * Resets the invite section to its blank state, then fills it from the response.
    */
   public final void run() {
      SocialListData data = (SocialListData)this.response.getData();
      this.owner.outer.inviteLayout.setVisibility(View.VISIBLE);
      this.owner.outer.inviteHelpButton.setVisibility(View.VISIBLE);
      this.owner.outer.inviteEdit.setText("");
      this.owner.outer.inviteEdit.setHint(this.owner.outer.context.getString(R.string.social_in_ivite_et));

      // Stops at the shorter array, so a length mismatch cannot overrun either one.
      for(int index = 0; index < this.owner.outer.inviteLevels.length && index < this.owner.outer.inviteTexts.length; ++index) {
         this.owner.outer.inviteTexts[index].setText(this.owner.outer.context.getString(this.owner.outer.inviteLevels[index]));
      }

      // Empty or missing applies keep the default labels just set.
      if(data.applies != null && data.applies.size() > 0) {
         this.owner.outer.setInviteTexts(data.applies);
      }

      // With no friends, the previous adapter stays on the list view.
      if(data.friends != null && data.friends.size() > 0) {
         InviteListAdapter adapter = new InviteListAdapter(this.owner.outer.context, data.friends);
         this.owner.outer.inviteListView.setAdapter(adapter);
         adapter.notifyDataSetChanged();
      }

   }

   private final Response response;
   final NetResultHandler owner;
}
