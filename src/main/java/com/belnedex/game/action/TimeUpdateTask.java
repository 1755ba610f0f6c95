/*
 * Posted for sync control type 8. It shows the reward in the on-hook view, stores the item's lapse
 * as the time left and rebuilds the hint text, then resets onhookState to 0.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.req.battle3.ItemData;
import com.belnedex.uc.R;

final class TimeUpdateTask implements Runnable {
    final SyncResponseHandler handler;
    private final ItemData timeInfo;
    
    TimeUpdateTask(SyncResponseHandler handler, ItemData timeInfo) {
        this.handler = handler;
        this.timeInfo = timeInfo;
    }
    
    @Override
    public final void run() {              
        // Shown as OnHookView's own collect reply (ShowStatusRunnable) shows it.
        ActionQueue.getInstance().onhookView.showReward(timeInfo);
        GameState.onhookTimeLeft = timeInfo.lapse;
        // Clicks are enabled first and disabled again only when lapse is 0.
        ActionQueue.getInstance().clickable = true;
        if (GameState.onhookTimeLeft == 0) {
            ActionQueue.getInstance().clickable = false;
            ActionQueue.getInstance().hintText = GameActivity.instance.getString(R.string.ts_time_over);
        } else {
            // The suffix here comes from code_time, while TimeSyncTask uses ts_time.
            ActionQueue.getInstance().hintText =
                GameActivity.instance.getString(R.string.ts_time_left) + GameState.onhookTimeLeft + GameActivity.instance.getString(R.string.code_time);
        }
        // Resetting onhookState to 0 makes the next TimeSyncTask rebuild the timer text.
        GameState.onhookState = 0;
    }
}
