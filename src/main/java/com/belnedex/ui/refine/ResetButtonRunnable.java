/*
 * Runs on the UI thread after a strengthen failure so the start button can be clicked again.
 */
package com.belnedex.ui.refine;

final class ResetButtonRunnable implements Runnable {
	ResetButtonRunnable(StrengthenCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.page.startButton.setClickable(true);
	}

	final StrengthenCallback callback;
}
