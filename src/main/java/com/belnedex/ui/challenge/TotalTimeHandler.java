/*
 * Handler side of the total timer. Each message 4660 from ChallengeTimeTask lowers totalSeconds by
 * one and redraws totalTimeText; for example 3601 becomes 3600, and 3600000 ms goes to
 * formatHoursMinutesSeconds. At zero or below it writes 00:00:00 and marks totalText imfinished.
 */
package com.belnedex.ui.challenge;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

/**
 *
 * Description  总共时间Handler
 */
final class TotalTimeHandler extends Handler {
    
    final ChallengeBeastPage page;
    
    TotalTimeHandler(ChallengeBeastPage page) {
        super();
        this.page = page;
    }
    
    public final void handleMessage(Message msg) {
        if (msg.what == 4660) {
            page.totalSeconds--;
            if (page.totalSeconds <= 0) {
                page.totalText = "imfinished";
                page.totalTimeText.setText("00:00:00");
            } else {
                page.totalText = TimeFormatUtils.formatHoursMinutesSeconds(page.totalSeconds*1000l);
                page.totalTimeText
                        .setText(page.totalText);
            }
        }
    }
    
}
