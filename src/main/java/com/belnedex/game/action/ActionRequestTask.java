/*
 * Posted by the sync handler for control type 7; on the main thread it queues action 9 with 2 and
 * flushes, but only while GameState.stageResult is 2 or more.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;

final class ActionRequestTask implements Runnable {
    final SyncResponseHandler handler;
    
    ActionRequestTask(SyncResponseHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        if (GameState.stageResult >= 2) {
            ActionQueue.addAction(9, 2);
            ActionQueue.flush();
        }
    }
}
