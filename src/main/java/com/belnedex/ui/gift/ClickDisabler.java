/*
 * Runs on the main thread after a failed progress request and makes every reward image in the
 * owner unclickable.
 */
package com.belnedex.ui.gift;

final class ClickDisabler implements Runnable
{
	final RankCallback parent;

	ClickDisabler(RankCallback callback) {
		parent = callback;
	}

	@Override
	public void run() {
		for (int j = 0; j < parent.owner.schedules.size(); j++) {
			parent.owner.rewardImages[j].setClickable(false);
		}
	}
}
