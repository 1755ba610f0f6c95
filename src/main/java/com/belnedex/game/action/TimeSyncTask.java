/*
 * Posted for sync control type 9. On the main thread it stores the team id as the on-hook time
 * left and makes the action queue clickable. Then, depending on GameState.onhookState, it either
 * rebuilds the hint text or sends the on-hook reward request.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.control.TeamControl;
import com.belnedex.uc.R;

final class TimeSyncTask implements Runnable {
    final SyncResponseHandler handler;
    private final TeamControl timeInfo;
    
    TimeSyncTask(SyncResponseHandler handler, TeamControl timeInfo) {
        this.handler = handler;
        this.timeInfo = timeInfo;
    }
    
    @Override
    public final void run() {
        // Clickable is set first, so it stays true unless the time-over branch below clears it.
        ActionQueue.getInstance().clickable = true;
             
        GameState.onhookTimeLeft = timeInfo.teamId;
            
        // The text is rebuilt only when onhookState is 0.
        if (GameState.onhookState == 0) {
            // Example: teamId 0 with onhookState 0 disables clicks and shows the time-over text,
            // while teamId 30 shows the time-left text built around 30.
            if (GameState.onhookTimeLeft == 0) {
                ActionQueue.getInstance().clickable = false;
                ActionQueue.getInstance().hintText = GameActivity.instance.getString(R.string.ts_time_over);
            } else {
                ActionQueue.getInstance().clickable = true;
                ActionQueue.getInstance().hintText =
                    GameActivity.instance.getString(R.string.ts_time_left) + GameState.onhookTimeLeft + GameActivity.instance.getString(R.string.ts_time);
            }               
        }
            
        int count = GameState.onhookState;
        // The bag request goes out only when onhookState is 1; this task never changes
        // onhookState.
        if (GameState.onhookState == 1) {
            ActionQueue.getInstance().onhookView.rewardRequest.sendRewardRequest(GameState.cachedIdA, GameState.cachedNameB);
        }
    }
}
