/*
 * Runs each countdown tick on the handler's thread: it decrements the shared static lastTickTime
 * and writes the remaining time into the static timeValue view, stopping at zero.
 */
package com.belnedex.onhook;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownHandler extends Handler {
    final OnHookView panel;

    CountdownHandler(OnHookView panel) {
        this.panel = panel;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 4659 is the once-per-tick message posted by CountdownTask
        if (msg.what == 4659) {
            OnHookView.lastTickTime--;
            if (OnHookView.lastTickTime <= 0) {
                this.panel.tipText = "imfinished";
                OnHookView.timeValue.setText("00:00:00");
                return;
            }
            // Seconds become milliseconds for the formatter; e.g. 3661 left becomes 3660 after the
            // decrement, and 3,660,000 ms is formatted.
            this.panel.tipText = TimeFormatUtils.formatHoursMinutesSeconds(OnHookView.lastTickTime * 1000);
            OnHookView.timeValue.setText(this.panel.tipText);
        }
    }
}
