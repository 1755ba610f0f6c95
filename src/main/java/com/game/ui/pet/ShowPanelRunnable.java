/*
 * Switches the PetPanel instance to view mode 1, then makes the host's bird button visible if it
 * is not already.
 */
package com.game.ui.pet;

import android.view.View;

final class ShowPanelRunnable implements Runnable {
	final PetPanel host;

	ShowPanelRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		PetPanel.getInstance().setViewMode(1);
		if (this.host.birdButton.getVisibility() != View.VISIBLE) {
			this.host.birdButton.setVisibility(View.VISIBLE);
		}
	}
}
