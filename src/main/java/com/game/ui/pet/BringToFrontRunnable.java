/*
 * Raises the host's teach-feed button above its sibling views and makes it visible if it was
 * hidden or gone.
 */
package com.game.ui.pet;

import android.view.View;

final class BringToFrontRunnable implements Runnable {
	final PetPanel host;

	BringToFrontRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.teachFeedButton.bringToFront();
		if (this.host.teachFeedButton.getVisibility() != View.VISIBLE) {
			this.host.teachFeedButton.setVisibility(View.VISIBLE);
		}
	}
}
