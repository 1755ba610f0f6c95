/*
 * Runs after the order list loads, resets every reward button to the default clickable style, then
 * calls showRewards, which sets each button again by its order state.
 */
package com.belnedex.ui.arrest;

import android.graphics.Color;

import com.belnedex.uc.R;

final class RewardInfoResetTask implements Runnable {
	final RewardInfoCallback owner;

	RewardInfoResetTask(RewardInfoCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		for (int i = 0; i < owner.owner.rewardButtons.length; i++) {
			owner.owner.rewardButtons[i].setClickable(true);
			owner.owner.rewardButtons[i]
					.setBackgroundResource(R.drawable.shortbtnselector);
			owner.owner.rewardButtons[i].setGradientColors(Color.rgb(0xFF, 0xFF,
					0xFF), Color.rgb(0xFF, 0xFF, 0x00));
		}

		owner.owner.showRewards(owner.owner.rewardData);
	}

}
