/*
 * Timer task that, on each run, posts message 4659 to the panel's handler, so the countdown update
 * happens on the handler's looper thread rather than the timer thread.
 */
package com.belnedex.onhook;

import android.os.Message;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final OnHookView panel;

    CountdownTask(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 4659;
        this.panel.handler.sendMessage(msg);
    }
}
