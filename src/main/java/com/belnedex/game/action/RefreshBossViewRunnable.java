package com.belnedex.game.action;

final class RefreshBossViewRunnable implements Runnable {
	final MapController owner;

	RefreshBossViewRunnable(MapController owner) {
		this.owner = owner;
	}

	/**
	 * Calls open() on the owner's boss view, which must be set before this runs.
	 */
	@Override
	public final void run() {
		this.owner.bossView.open();
	}
}
