/*
 * Rebinds the fog screen, then stores the provider's team as challengeData, so bindData runs
 * before challengeData is updated in the same call.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.game.model.provider.TeamProvider;

final class StateChangeRunnable implements Runnable {

	final StateChangeListener owner;

	StateChangeRunnable(StateChangeListener stateChangeListener) {
		this.owner = stateChangeListener;
	}

	public void run() {
		this.owner.owner.bindData();
		this.owner.owner.challengeData = TeamProvider.getInstance().team;
	}
}
