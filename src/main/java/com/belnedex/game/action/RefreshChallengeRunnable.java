package com.belnedex.game.action;

import com.belnedex.ui.challenge.ChallengeBeastPage;

final class RefreshChallengeRunnable implements Runnable {
	final MapController owner;

	RefreshChallengeRunnable(MapController owner) {
		this.owner = owner;
	}

	/**
	 * Calls open() on the static ChallengeBeastPage instance, which must be non-null here.
	 */
	@Override
	public final void run() {
		ChallengeBeastPage.instance.open();
	}
}
