/*
 * Posted for sync control type 14: queues action 10 with 2 and flushes the action queue, with no
 * condition.
 */
package com.belnedex.game.action;

import com.belnedex.game.settings.ActionQueue;

final class Request10Task implements Runnable {
    final SyncResponseHandler handler;
    
    Request10Task(SyncResponseHandler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void run() {
        ActionQueue.addAction(10, 2);
        ActionQueue.flush();
    }
}
