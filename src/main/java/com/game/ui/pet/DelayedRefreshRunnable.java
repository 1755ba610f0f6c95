/*
 * Runnable that asks the host's page UI to request showing again.
 */
package com.game.ui.pet;

final class DelayedRefreshRunnable implements Runnable {
	final PetPanel host;

	DelayedRefreshRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		this.host.pageUi.requestShow();
	}
}
