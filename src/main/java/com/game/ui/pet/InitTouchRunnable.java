/*
 * Selects the host's first pet, then installs a new TouchGuard as the pet grid's touch listener.
 */
package com.game.ui.pet;

import com.game.view.TouchGuard;

final class InitTouchRunnable implements Runnable {
	final PetPanel host;

	InitTouchRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.onPetSelected(0);
		this.host.petGrid.setOnTouchListener(new TouchGuard());
	}
}
