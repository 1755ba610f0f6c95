/*
 * Runs once per second on the main thread while the sweep popup counts down. Each run subtracts
 * 1000 ms from SweepController.remainingMillis, redraws the time and the finish cost, and
 * reschedules itself until the time runs out.
 */
package com.belnedex.ui.copy;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownTask implements Runnable {
	
	final  SweepController owner;

	CountdownTask(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void run() {
		this.owner.remainingMillis -= 1000L;
		// At zero or below, timeText is marked, a showing popup is closed with a toast, and no
		// further run is scheduled.
		if (this.owner.remainingMillis <= 0L) {
			this.owner.timeText = "imfinished";
			if (this.owner.sweepPopup != null && this.owner.sweepPopup.isShowing()) {
				this.owner.sweepPopup.dismiss();
				MessageUtils.showToast(this.owner.context.getString(R.string.ts_sendgoods_check), 8000, 1);
			}
			ContextUtil.removeMainThreadCallbacks(this);
		} else {
			this.owner.timeText = TimeFormatUtils.formatHoursMinutesSeconds(this.owner.remainingMillis);
			// Integer division truncates first, so 530000 ms gives 8 + 1 = 9 and exactly 540000 ms
			// gives 9 + 1 = 10.
			this.owner.remainingMinutes = (int) Math.ceil(this.owner.remainingMillis / 60000L) + 1;
			this.owner.costView.setText("x" + this.owner.remainingMinutes);
			this.owner.timeView.setText(this.owner.timeText);
			ContextUtil.scheduleDelayed(this, 1000L);
		}
	}
}
