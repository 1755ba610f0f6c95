/*
 * Item click handler for the apply list. It records the selected position, rebinds the adapter so
 * the highlight moves, then opens that entry's card.
 */
package com.belnedex.ui.social;

import android.view.View;
import android.widget.AdapterView;

final class PageItemClickListener implements AdapterView.OnItemClickListener {
   PageItemClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      this.outer.applyPosition = position;
      this.outer.applyAdapter.setItems(this.outer.applyList);
      this.outer.showApplyCard(position);
   }

   final SocialPanel outer;
}
