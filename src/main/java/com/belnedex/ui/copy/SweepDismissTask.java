/*
 * Dismisses the sweep popup if one exists; the reference is kept, so showSweepPopup reuses it next
 * time.
 */
package com.belnedex.ui.copy;

final class SweepDismissTask implements Runnable {
	
	final  SweepDismissCallback owner;

	SweepDismissTask(SweepDismissCallback callback) {
		this.owner = callback;
	}

	@Override
	public final void run() {
		if (this.owner.owner.sweepPopup != null) {
			this.owner.owner.sweepPopup.dismiss();
		}
	}
}
