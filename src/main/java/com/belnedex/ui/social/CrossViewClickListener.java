/*
 * Click handler that passes the clicked item's tag to the static item click listener shared
 * through AbstractView.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.view.View;

public final class CrossViewClickListener implements View.OnClickListener {
   public CrossViewClickListener(AbstractView view, Context context) {
      this.view = view;
      this.context = context;
   }

   public final void onClick(View clicked) {
      // The clicked view must be an AbstractView, or the cast throws ClassCastException.
      if((AbstractView)clicked != null) {
         AbstractView owner = this.view;
         AbstractView.itemClickListener.onText(((AbstractView)clicked).itemTag);
      }

   }

   Context context;
   final AbstractView view;
}
