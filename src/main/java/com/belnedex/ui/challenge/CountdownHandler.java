/*
 * Handler side of the countdown. Each message 4659 from CountdownTask lowers countdownSeconds by
 * one and redraws countdownView. For example 61 becomes 60 and 60000 ms goes to
 * formatMinutesSeconds. At zero or below it writes 00:00 and marks countdownText imfinished.
 */
package com.belnedex.ui.challenge;

import android.os.Handler;
import android.os.Message;

import com.belnedex.ui.popup.TimeFormatUtils;

/**
 * 
 * Description 距离挑战时间Handler
 */
final class CountdownHandler extends Handler {

	final ChallengeBeastPage page;

	CountdownHandler(ChallengeBeastPage page) {
		super();
		this.page = page;
	}

	public final void handleMessage(Message msg) {
		if (msg.what == 4659) {
			page.countdownSeconds--;
			if (page.countdownSeconds <= 0) {
				page.countdownText = "imfinished";
				page.countdownView.setText("00:00");
			} else {
				page.countdownText = TimeFormatUtils
						.formatMinutesSeconds(page.countdownSeconds * 1000L);
				page.countdownView.setText(page.countdownText);
			}
		}
	}
}
