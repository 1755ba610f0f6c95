package com.game.ui.pet;

final class ReloadRunnable implements Runnable {
	final PetPanel host;

	ReloadRunnable(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		// reloadData runs before hidePanel, while the panel is still showing.
		this.host.reloadData();
		this.host.hidePanel();
	}
}
