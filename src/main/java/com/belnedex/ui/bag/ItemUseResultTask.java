/*
 * Stores the response as the owner's positionData and calls restorePosition. It then loads the
 * consumable template for the item's resId, sets feteBase from feteValue by the template's
 * useTarget, lowers the cached gift count, and sets whether the fete start button can be tapped.
 */
package com.belnedex.ui.bag;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.guide.TeachConst;

/**
 * Applies a fete query result on the main thread.
 */
final class ItemUseResultTask implements Runnable {
   final ItemUseCallback2 callback;
   private final com.belnedex.net.req.game.ItemInfo response;
   private final ItemInfo item;

   ItemUseResultTask(ItemUseCallback2 callback, com.belnedex.net.req.game.ItemInfo response, ItemInfo item) {
      this.callback = callback;
      this.response = response;
      this.item = item;
   }

   @Override
   public final void run() {
      this.callback.owner.positionData = this.response;
      this.callback.owner.restorePosition();
      GameDataReader reader = new GameDataReader();
      ItemTemplate template = reader.loadConsumableInfo(this.item.resId);
      reader.close();
      // useTarget 1 adds 10 and useTarget 2 adds 193, so feteValue 50 gives 60 or 243; any other
      // target leaves feteBase as it was.
      if(template.useTarget == 1) {
         this.callback.owner.feteBase = this.callback.owner.feteValue + 10;
      }

      if(template.useTarget == 2) {
         this.callback.owner.feteBase = this.callback.owner.feteValue + 193;
      }

      this.callback.owner.giftCountCache--;
      // The shared gift dialog closes once the cached count reaches zero or below.
      if(this.callback.owner.giftCountCache <= 0 && AbstractItem.giftDialog != null) {
         AbstractItem.giftDialog.closePopup();
      }

      // The start button stays locked while a tutorial is running
      if(TeachConst.curTeach != -1) {
         this.callback.owner.feteStartButton.setClickable(false);
      } else {
         this.callback.owner.feteStartButton.setClickable(true);
      }
   }
}
