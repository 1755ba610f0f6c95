/*
 * Runnable whose run method does nothing; it only holds its host.
 */
package com.game.ui.pet;

final class NoOpRunnable implements Runnable {
	final PetPanel host;

	NoOpRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
	}
}
