/*
 * Closes the running sweep popup and nulls it, so showSweepPopup inflates a fresh one next time,
 * then clicks the host's close button.
 */
package com.belnedex.ui.copy;

import android.view.View;

final class CloseSweepListener implements View.OnClickListener {
	
	final  SweepController owner;

	CloseSweepListener(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onClick(View v) {
		this.owner.sweepPopup.dismiss();
		this.owner.sweepPopup = null;
		this.owner.host.closeButton.performClick();
	}
}
