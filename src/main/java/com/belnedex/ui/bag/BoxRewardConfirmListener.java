/*
 * Handles the OK tap on the box reward popup: it takes one gift off the owning item, closes the
 * popup, and asks the item, task and status providers to refresh. While tutorial 2 runs, it also
 * stops that mission's step 2 and advances the mission.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.ui.guide.TeachConst;
import com.game.view.NoticePopup;

final class BoxRewardConfirmListener implements View.OnClickListener {
   final BoxRewardDialogTask owner;
   private final NoticePopup dialog;

   BoxRewardConfirmListener(BoxRewardDialogTask owner, NoticePopup dialog) {
      this.owner = owner;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      AbstractItem item = this.owner.owner;
      item.giftCount = item.giftCount - 1;
      this.dialog.dismissIfShowing();
      ItemProvider.getInstance().requestItems();
      TaskProvider.getInstance().requestTask();
      StatusProvider.getInstance().requestStatus();
      // giftCount is read after the decrement above, so a count of 1 before the tap becomes 0 and
      // closes the shared gift dialog.
      if(AbstractItem.giftDialog != null && this.owner.owner.giftCount <= 0) {
         AbstractItem.giftDialog.closePopup();
      }

      if(TeachConst.curTeach == 2) {
         TeachConst.getMission(2).getStep(2).stop();
         TeachConst.getMission(2).advance();
      }

   }
}
