/*
 * Handles the second reward button by selecting index 1, then sending accept when the state is 0
 * and targetId is nonzero, or submit when the state is 2; state 1 does nothing.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * Sets selectedIndex first because RewardSubmitCallback reads it. It needs at least two items,
 * which is checked before use.
 */
final class SecondRewardClickListener implements View.OnClickListener {
	final RewardThatScreen owner;

	SecondRewardClickListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.selectedIndex = 1;
		if (owner.rewardData == null || owner.rewardData.items == null
				|| owner.rewardData.items.size() <= owner.selectedIndex) {
			MessageUtils.showToast(R.string.reward_tips);
			return;
		}

		if (owner.rewardData.items.get(owner.selectedIndex).state == 0) {
			if (owner.targetId != 0) {
				// selectedIndex + 1 turns the zero-based index into the one-based slot number, 2
				// here.
				owner.acceptRequest.requestWave(GameState.cachedIdA,
						GameState.cachedNameB, owner.selectedIndex + 1,
						owner.targetId);
			}
		} else if (owner.rewardData.items.get(owner.selectedIndex).state == 2) {
			// RewardSubmitCallback later reads selectedIndex 1 to name this order in its chat
			// message.
			owner.submitRequest.requestMissionList(GameState.cachedIdA,
					GameState.cachedNameB, owner.selectedIndex + 1);
		}
	}

}
