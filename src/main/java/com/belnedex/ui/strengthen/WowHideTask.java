/*
 * Posted 400 ms after a successful strengthen to stop the one-shot wow animation, hide its view
 * and re-enable start.
 */
package com.belnedex.ui.strengthen;

import android.view.View;

final class WowHideTask implements Runnable {
	final StrengthenSuccessTask owner;

	WowHideTask(StrengthenSuccessTask owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.panel.wowAnimation.stop();
		owner.owner.panel.wowShow.setVisibility(View.GONE);
		owner.owner.panel.startButton.setClickable(true);
	}

}
