/*
 * Fills the help popup with rule text on click. Each entry from the notice table becomes a gold
 * title line and a white body line, with a divider between entries. The popup is then shown.
 */
package com.belnedex.ui.social;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.settings.ActivityNotice;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;

import java.util.Iterator;
import java.util.Map;

final class RuleListClickListener implements View.OnClickListener {
   RuleListClickListener(SocialPanel outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      // Clears the old rows first, so repeated clicks do not stack copies.
      this.outer.helpContent.removeAllViews();
      // Entry keys are titles and values are bodies; both must be Strings.
      Iterator iterator = ActivityNotice.getEntries(55).entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         String title = (String)entry.getKey();
         String content = (String)entry.getValue();
         TextView titleView = new TextView(this.outer.context);
         titleView.setTextSize(16.0F);
         titleView.setTextColor(this.outer.context.getResources().getColor(R.color.gold));
         titleView.setText(MarkupRenderer.toSpannableWithImages(title));
         TextView contentView = new TextView(this.outer.context);
         contentView.setTextSize(14.0F);
         contentView.setTextColor(Color.WHITE);
         contentView.setText(MarkupRenderer.toSpannableWithImages(content));
         this.outer.helpContent.addView(titleView);
         this.outer.helpContent.addView(contentView);
         // A divider goes only between entries; with three entries, two dividers are added.
         if(iterator.hasNext()) {
            ImageView divider = new ImageView(this.outer.context);
            divider.setBackgroundResource(R.drawable.cutline);
            divider.setPadding(5, 5, 5, 5);
            this.outer.helpContent.addView(divider);
         }
      }

      // Anchors the popup at its own root view.
      View rootView = this.outer.helpPopup.getRootView();
      this.outer.helpPopup.showAt(rootView);
   }

   final SocialPanel outer;
}
