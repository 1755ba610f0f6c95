package com.belnedex.game.action;

import com.belnedex.ui.activity.GangFightPage;

final class HideLoadingRunnable implements Runnable {
	final MapController owner;

	HideLoadingRunnable(MapController owner) {
		this.owner = owner;
	}

	/**
	 * Calls open() on the static GangFightPage instance, which must be non-null when this runs.
	 */
	@Override
	public final void run() {
		GangFightPage.instance.open();
	}
}
