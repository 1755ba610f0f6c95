/*
 * Timer task that runs every second on the Timer thread. While totalSeconds is positive it posts
 * message 4660, and TotalTimeHandler then does the decrement and redraw on its own thread.
 */
package com.belnedex.ui.challenge;

import android.os.Message;

import java.util.TimerTask;

/**
 *
 * Description 时间控制类
 */
final class ChallengeTimeTask extends TimerTask {
    final ChallengeBeastPage page;

    ChallengeTimeTask(ChallengeBeastPage page) {
        super();
        this.page = page;
    }

    public final void run() {
        if (page.totalSeconds > 0) {
            Message msg = new Message();
            msg.what = 4660;
            page.totalTimeHandler.sendMessage(msg);
        }
    }

}
