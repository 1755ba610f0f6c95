/*
 * Timer task that, on each run, posts a message with what 4659 to the page's handler only while
 * lastUpdateTime is positive, so the decrement itself happens in CountdownHandler on the handler's
 * thread.
 */
package com.belnedex.ui.activity;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final GangFightPage activity;

    CountdownTask(GangFightPage activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 4659;
        if (this.activity.lastUpdateTime > 0L) {
            this.activity.handler.sendMessage(message);
        }
    }
}
