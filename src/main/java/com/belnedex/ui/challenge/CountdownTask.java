/*
 * Runs every second on the Timer thread. Only while countdownSeconds is positive does it post
 * message 4659, so that CountdownHandler decrements and redraws on the handler's thread; at zero
 * it sends nothing.
 */
package com.belnedex.ui.challenge;

import android.os.Message;

import java.util.TimerTask;

/**
 *
 * Description 距离下次挑战时间
 */
final class CountdownTask extends TimerTask {

    final ChallengeBeastPage page;
    
    CountdownTask(ChallengeBeastPage page) {
        super();
        this.page = page;
    }
    
    public final void run() {
        if (page.countdownSeconds > 0) {
            Message msg = new Message();
            msg.what = 4659;
            page.countdownHandler.sendMessage(msg);
        }
    }
}
