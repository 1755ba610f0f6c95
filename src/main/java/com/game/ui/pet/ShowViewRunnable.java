/*
 * Makes the host's bird button visible, changing visibility only when the button is not visible
 * already.
 */
package com.game.ui.pet;

import android.view.View;

final class ShowViewRunnable implements Runnable {
	final PetPanel host;

	ShowViewRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		if (this.host.birdButton.getVisibility() != View.VISIBLE) {
			this.host.birdButton.setVisibility(View.VISIBLE);
		}
	}
}
