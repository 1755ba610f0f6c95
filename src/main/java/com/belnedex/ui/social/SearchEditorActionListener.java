/*
 * Runs the panel's search on any editor action.
 */
package com.belnedex.ui.social;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   SearchEditorActionListener(SocialPanel outer) {
      this.outer = outer;
   }

   /**
    * Returning false leaves the action unconsumed, so the editor's default handling still runs.
    */
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      this.outer.search();
      return false;
   }

   final SocialPanel outer;
}
