/*
 * Redraws the reward page from the chapter that the submit callback stored.
 */
package com.belnedex.ui.arrest;

final class RewardSubmitTask implements Runnable {
	final RewardSubmitCallback owner;

	RewardSubmitTask(RewardSubmitCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.showRewards(owner.owner.rewardData);
	}

}
