/*
 * Closes the reward popup built by RewardDialogRunnable, then asks the item, task and status
 * providers to request fresh data, in that order.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.game.view.NoticePopup;

final class DialogDismissListener implements View.OnClickListener{ 
    final RewardDialogRunnable owner;
    private final NoticePopup dialog;
    
    DialogDismissListener(RewardDialogRunnable dialogRunnable, NoticePopup g){
        this.owner = dialogRunnable;
        this.dialog = g;
    }

    @Override
    public final void onClick(View view){
        this.dialog.dismissIfShowing();
        ItemProvider.getInstance().requestItems();
    	TaskProvider.getInstance().requestTask();
    	StatusProvider.getInstance().requestStatus();
    }
}
