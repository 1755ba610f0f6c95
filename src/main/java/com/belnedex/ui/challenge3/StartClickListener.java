package com.belnedex.ui.challenge3;

import android.view.View;

final class StartClickListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	StartClickListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	/**
	 * The claim button is disabled before the local reward data is reloaded for the current rows.
	 */
	public void onClick(View v) {
		this.owner.prizeButton.setEnabled(false);
		this.owner.prizeButton.setClickable(false);
		this.owner.rewardAdapter.loadRewards(this.owner.rewardAdapter.count);
	}
}
