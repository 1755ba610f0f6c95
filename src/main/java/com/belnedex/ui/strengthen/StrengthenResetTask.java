/*
 * Runs on the main thread after a failed strengthen and undoes playWowAnimation: stops it, hides
 * its view and re-enables start.
 */
package com.belnedex.ui.strengthen;

import android.view.View;

final class StrengthenResetTask implements Runnable {
	final StrengthenEquipCallback owner;

	StrengthenResetTask(StrengthenEquipCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.panel.wowAnimation.stop();
		owner.panel.wowShow.setVisibility(View.GONE);
		owner.panel.startButton.setClickable(true);
	}
}
