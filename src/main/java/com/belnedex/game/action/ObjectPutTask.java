/*
 * Posted for sync control type 15: stores the message's config in ActionQueue.configs keyed by its
 * buttonId, then flushes the action queue so the change is applied.
 */
package com.belnedex.game.action;

import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.control.ConfigControl;

final class ObjectPutTask implements Runnable {
    final SyncResponseHandler handler;
    private final ConfigControl message;
    
    ObjectPutTask(SyncResponseHandler handler, ConfigControl message) {
        this.handler = handler;
        this.message = message;
    }
    
    @Override
    public final void run() {
        ActionQueue.configs.put(this.message.config.buttonId, message.config);
        ActionQueue.flush();
    }
}
