/*
 * Checks a list that ListResponseHandler provides. If any entry equals 2, it requests arena
 * details and switches to the rewards tab; otherwise it returns to the challenge tab.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.base.GameState;

import java.util.List;

final class TagCheckTask implements Runnable {
	private final List tags;

	TagCheckTask(ListResponseHandler handler, List list) {
		this.owner = handler;
		this.tags = list;
	}

	final ListResponseHandler owner;

	@Override
	public final void run() {
		boolean foundAward = false;
		for (int i = 0; i < tags.size(); i++) {
			// Every entry must be an Integer, or this cast throws.
			int key = ((Integer) tags.get(i)).intValue();
			if (key == 2) {
				foundAward = true;
				break;
			}
		}
		if (foundAward) {
			owner.owner.detailReq.requestDetail(
					GameState.cachedIdA, GameState.cachedNameB);
			owner.owner.rewardsRadio
					.setChecked(true);
			owner.owner.showRewardsPage();
		} else {
			owner.owner.showChallengePage();
		}
	}
}
