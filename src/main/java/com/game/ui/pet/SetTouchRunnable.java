/*
 * Selects the host's first pet, then gives the pet grid a fresh TouchGuard touch listener.
 */
package com.game.ui.pet;

import com.game.view.TouchGuard;

final class SetTouchRunnable implements Runnable {
	final PetPanel host;

	SetTouchRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.onPetSelected(0);
		this.host.petGrid.setOnTouchListener(new TouchGuard());
	}
}
