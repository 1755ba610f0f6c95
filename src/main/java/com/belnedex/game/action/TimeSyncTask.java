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
        ActionQueue.getInstance().clickable = true;
             
        // teamId is used as the remaining count.
        GameState.cachedCountF = timeInfo.teamId;
            
        // The text is rebuilt only when cachedCountG is 0.
        if (GameState.cachedCountG == 0) {
            if (GameState.cachedCountF == 0) {
                ActionQueue.getInstance().clickable = false;
                ActionQueue.getInstance().hintText = GameActivity.instance.getString(R.string.ts_time_over);
            } else {
                ActionQueue.getInstance().clickable = true;
                ActionQueue.getInstance().hintText =
                    GameActivity.instance.getString(R.string.ts_time_left) + GameState.cachedCountF + GameActivity.instance.getString(R.string.ts_time);
            }               
        }
            
        int count = GameState.cachedCountG;
        // The bag request goes out only when cachedCountG is 1; this task never changes
        // cachedCountG.
        if (GameState.cachedCountG == 1) {
            ActionQueue.getInstance().onhookView.rewardRequest.sendRewardRequest(GameState.cachedIdA, GameState.cachedNameB);
        }
    }
}
