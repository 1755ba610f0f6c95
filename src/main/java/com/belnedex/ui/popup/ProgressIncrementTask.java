/*
 * Advances the loading bar by 5 and reschedules itself every 200 ms while the bar is below 80
 * percent of its max. With a max of 100 it stops after 16 runs, at 80. The float cast keeps the
 * ratio from truncating to 0.
 */
package com.belnedex.ui.popup;

import com.belnedex.utils.ContextUtil;

final class ProgressIncrementTask implements Runnable {
	final LoadingPopup owner;

	ProgressIncrementTask(LoadingPopup popup) {
		this.owner = popup;
	}

	@Override
	public final void run() {
		this.owner.progressBar.setProgress(this.owner.progressBar
				.getProgress() + 5);
		if ((float) this.owner.progressBar.getProgress()
				/ this.owner.progressBar.getMax() < 0.8D) {
			ContextUtil.scheduleDelayed(this, 200L);
		}
	}
}
