/*
 * Runnable that refreshes the bag panel singleton, shows the given icon view again if it was gone,
 * and then calls updateOnUiThread(1) on the owning item.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.ImageView;

final class ItemUseRunnable implements Runnable {
   final AbstractItem owner;
   private final ImageView iconView;

   ItemUseRunnable(AbstractItem owner, ImageView iconView) {
      this.owner = owner;
      this.iconView = iconView;
   }

   @Override
   public final void run() {
      BagPanel.getInstance().refresh();
      // The icon is set to GONE by ItemListItemClickListener during tutorials 10005 and 10007.
      if(this.iconView.getVisibility() == View.GONE) {
         this.iconView.setVisibility(View.VISIBLE);
      }

      this.owner.updateOnUiThread(1);
   }
}
