/*
 * Counts MainCopyPanel.lastRefreshTime down by one second per run through the panel's handler,
 * showing what is left as minutes and seconds and stopping at "00:00".
 */
package com.belnedex.ui.copy;

import com.belnedex.ui.popup.TimeFormatUtils;

final class TimerTickTask implements Runnable {
	
	final  MainCopyPanel owner;

	TimerTickTask(MainCopyPanel panel) {
		owner = panel;
	}

	@Override
	public final void run() {
		owner.lastRefreshTime -= 1000L;
		// Example: 1500 ms becomes 500 and is still shown; 1000 ms becomes 0 and ends the
		// countdown.
		if (owner.lastRefreshTime > 0L) {
			final String formatMinutesSeconds = TimeFormatUtils.formatMinutesSeconds(owner.lastRefreshTime);
			owner.timeValue.setText(formatMinutesSeconds);
			owner.handler.postDelayed(this, 1000L);
		} else {
			owner.timeValue.setText("00:00");
			owner.handler.removeCallbacks(this);
		}
	}
}
