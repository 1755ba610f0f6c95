package com.game.ui.pet;

final class ReloadRunnable implements Runnable {
	final PetPanel host;

	ReloadRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// saveFormation runs before hidePanel, while the panel is still showing.
		this.host.saveFormation();
		this.host.hidePanel();
	}
}
