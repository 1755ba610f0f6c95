/*
 * Runnable that asks the host's page UI to request showing again.
 */
package com.game.ui.pet;

final class RefreshRunnable implements Runnable {
	final PetPanel host;

	RefreshRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.pageUi.requestShow();
	}
}
