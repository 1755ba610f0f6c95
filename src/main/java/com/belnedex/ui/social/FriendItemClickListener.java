package com.belnedex.ui.social;

import android.view.View;
import android.widget.AdapterView;

final class FriendItemClickListener implements AdapterView.OnItemClickListener {
   FriendItemClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // Redraws the list before showCallingCard runs, so rows re-render with the new selectedIndex.
      this.outer.callingPosition = position;
      this.outer.selectedIndex = position;
      this.outer.friendAdapter.notifyDataSetChanged();
      SocialPanel.showCallingCard(this.outer, position);
   }

   final SocialPanel outer;
}
