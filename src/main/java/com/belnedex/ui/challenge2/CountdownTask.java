package com.belnedex.ui.challenge2;

import android.os.Message;

import java.util.TimerTask;

/**
 * TimerTask that sends a tick message to the clock handler every second.
 * Active only while {@code remainingSeconds > 0}.
 */
final class CountdownTask extends TimerTask {

    final EliteChallengeView owner;

    CountdownTask(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs on the timer thread, so it only posts a message. The handler does the decrement and
        // the label update.
        if (owner.remainingSeconds > 0) {
            Message msg = new Message();
            msg.what = 4659;
            owner.clockHandler.sendMessage(msg);
        }
    }
}
