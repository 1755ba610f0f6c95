package com.belnedex.ui.challenge3;

import android.view.View;

final class StartClickListener implements View.OnClickListener {

	final ChallengePanel owner;

	StartClickListener(ChallengePanel paramChallengePanel) {
		this.owner = paramChallengePanel;
	}

	/**
	 * The claim button is disabled before the local reward data is reloaded for rewardCount rows.
	 */
	public void onClick(View v) {
		this.owner.claimButton.setEnabled(false);
		this.owner.claimButton.setClickable(false);
		this.owner.rewardAdapter.loadRewards(this.owner.rewardCount);
	}
}
