/*
 * Click handler for a reward icon: it closes the bag helper's popup, then shows consumable details
 * for the item ID it was built with.
 */
package com.belnedex.ui.social;

import android.view.View;

final class RewardClickListener implements View.OnClickListener {
	/** 奖励条目的ID */
	private final int rewardSlot;
	final InviteListAdapter outer;

	RewardClickListener(InviteListAdapter outer, int id) {
		this.outer = outer;
		this.rewardSlot = id;
	}

	@Override
	public void onClick(View v) {
		outer.bagHelper.closePopup();
		outer.bagHelper.showConsumable(rewardSlot);
	}
}
