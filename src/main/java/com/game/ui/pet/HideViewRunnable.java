/*
 * Runnable that sets the host's bird button to GONE, changing visibility only when the button is
 * not already gone.
 */
package com.game.ui.pet;

import android.view.View;

final class HideViewRunnable implements Runnable {
	final PetPanel host;

	HideViewRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		if (this.host.birdButton.getVisibility() != View.GONE) {
			this.host.birdButton.setVisibility(View.GONE);
		}
	}
}
