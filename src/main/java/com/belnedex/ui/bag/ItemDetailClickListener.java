/*
 * On tap, sends an item price request through the owning item's useRequest with the cached
 * GameState id and name and the template's useTarget value. No view state changes on the tap
 * itself.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemTemplate;

final class ItemDetailClickListener implements View.OnClickListener {
   final AbstractItem owner;
   private final ItemTemplate itemInfo;

   ItemDetailClickListener(AbstractItem owner, ItemTemplate itemInfo) {
      this.owner = owner;
      this.itemInfo = itemInfo;
   }

   @Override
   public final void onClick(View view) {
      this.owner.useRequest.sendItemPrice(GameState.cachedIdA, GameState.cachedNameB, this.itemInfo.useTarget);
   }
}
