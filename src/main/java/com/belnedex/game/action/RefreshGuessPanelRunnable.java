package com.belnedex.game.action;

import com.belnedex.ui.activity.GuessEightPanel;

final class RefreshGuessPanelRunnable implements Runnable {
	final MapController owner;

	RefreshGuessPanelRunnable(MapController owner) {
		this.owner = owner;
	}

	/**
	 * Calls open() on the static GuessEightPanel instance, which must be non-null here.
	 */
	@Override
	public final void run() {
		GuessEightPanel.instance.open();
	}
}
