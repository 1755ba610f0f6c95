/*
 * Runs after the order list fails to load and resets every reward button to clickable, with the
 * selector background and a white-to-yellow gradient; it does not redraw any data.
 */
package com.belnedex.ui.arrest;

import android.graphics.Color;

import com.belnedex.uc.R;

final class RewardInfoErrorTask implements Runnable {
	final RewardInfoCallback owner;

	RewardInfoErrorTask(RewardInfoCallback owner) {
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
	}

}
