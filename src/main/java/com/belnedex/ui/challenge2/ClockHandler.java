package com.belnedex.ui.challenge2;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

/**
 * Message handler for the elite challenge countdown tick.
 * When the what code matches, decrements the remaining time and
 * updates the timer display.
 */
final class ClockHandler extends Handler {

    final EliteChallengeView owner;

    ClockHandler(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 4659 must match the code that CountdownTask sends. Each tick removes one second, and at
        // zero or below the label shows 00:00.
        if (msg.what == 4659) {
            owner.remainingSeconds--;
            if (owner.remainingSeconds <= 0) {
                owner.timeText = "imfinished";
                owner.timeLabel.setText("00:00");
            } else {
                // Seconds are converted to milliseconds, e.g. 90 becomes 90000.
                owner.timeText = TimeFormatUtils.formatMinutesSeconds((long) owner.remainingSeconds * 1000L);
                owner.timeLabel.setText(owner.timeText);
            }
        }
    }
}
