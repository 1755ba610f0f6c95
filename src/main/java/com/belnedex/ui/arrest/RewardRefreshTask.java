/*
 * Redraws the reward page from the chapter that the refresh callback stored.
 */
package com.belnedex.ui.arrest;

final class RewardRefreshTask implements Runnable {
	final RewardRefreshCallback owner;

	RewardRefreshTask(RewardRefreshCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.owner.showRewards(owner.owner.rewardData);
	}

}
