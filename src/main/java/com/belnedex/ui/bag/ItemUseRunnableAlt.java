/*
 * Performs the same steps as ItemUseRunnable: refreshes the bag panel, makes the icon view visible
 * if it is gone, and calls updateOnUiThread(1) on the owner.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.ImageView;

final class ItemUseRunnableAlt implements Runnable {
   final AbstractItem owner;
   private final ImageView iconView;

   ItemUseRunnableAlt(AbstractItem owner, ImageView iconView) {
      this.owner = owner;
      this.iconView = iconView;
   }

   @Override
   public final void run() {
      BagPanel.getInstance().refresh();
      if(this.iconView.getVisibility() == View.GONE) {
         this.iconView.setVisibility(View.VISIBLE);
      }

      this.owner.updateOnUiThread(1);
   }
}
