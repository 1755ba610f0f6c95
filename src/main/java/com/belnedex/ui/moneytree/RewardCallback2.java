/*
 * Passes a shake result back to the money-tree page. It stops the coin animation, then posts
 * RewardRunnable with the reward, copper and exp to the main thread.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.utils.ContextUtil;

final class RewardCallback2 implements RewardCallback {
	final StartClickListener owner;

	RewardCallback2(StartClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onReward(int reward, int copper, int exp) {
		owner.page.stopCoins();
		ContextUtil.postOnMainThread(new RewardRunnable(this, reward, copper,
				exp));
	}
}
