/*
 * Timer task that, on the timer's thread, posts message 4659 to the activity's handler so each
 * tick is handled on that handler's thread.
 */
package com.belnedex.game.base;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final HandlerStarter starter;

    CountdownTask(HandlerStarter self) {
        starter = self;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 4659;
        starter.activity.handler.sendMessage(message);
    }
}
