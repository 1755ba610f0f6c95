/*
 * Confirm tap on an item use popup: sends an item use request for the configured item and for the
 * pet at AbstractItem.selectedPetIndex, then resets that index and closes the popup.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.net.req.game.ItemUseReq;
import com.game.view.NoticePopup;

import java.util.ArrayList;

final class ItemUseClickListener implements View.OnClickListener {
   final AbstractItem owner;
   private final int actionType;
   private final ItemUseReq request;
   private final ItemInfo item;
   private final ArrayList pets;
   private final NoticePopup popup;

   ItemUseClickListener(AbstractItem owner, int actionType, ItemUseReq request, ItemInfo item, ArrayList pets, NoticePopup popup) {
      this.owner = owner;
      this.actionType = actionType;
      this.request = request;
      this.item = item;
      this.pets = pets;
      this.popup = popup;
   }

   @Override
   public final void onClick(View view) {
      // Action types 0, 1 and 3 send mode 0 and type 2 sends mode 2; any other type sends nothing
      // but still resets and closes below.
      switch(this.actionType) {
      case 0:
      case 1:
      case 3:
         this.request.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, this.item.id, ((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).id, 0);
         break;
      case 2:
         this.request.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, this.item.id, ((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).id, 2);
         break;
      default:
         break;
      }

      // The reset means the next popup starts on the first pet.
      AbstractItem.selectedPetIndex = 0;
      this.popup.dismissIfShowing();
   }
}
