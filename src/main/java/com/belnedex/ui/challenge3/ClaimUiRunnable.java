/*
 * Updates the reward list after a claim, then fetches the reward states and items again.
 */
package com.belnedex.ui.challenge3;

import android.graphics.Color;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.uc.R;

final class ClaimUiRunnable implements Runnable {

	final ClaimResponseListener listener;
	private final int position;

	ClaimUiRunnable(ClaimResponseListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public void run() {
		// If the row is still in state 2 locally, the adapter's current holder is greyed and
		// labelled as got at once, before the refreshed states arrive.
		if (((Integer) this.listener.owner.adapter.rewardStates.get(this.position)).intValue() == 2) {
			this.listener.owner.adapter.holder.actionButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
			this.listener.owner.adapter.holder.actionButton.setGradientColors(Color.WHITE, -8355712);
			this.listener.owner.adapter.holder.actionButton.setText(R.string.arrest_got);
			this.listener.owner.adapter.holder.rewardLayout.setBackgroundResource(R.drawable.socialseln_gray);
		}
		// requestRewards leads to RewardListUiRunnable, which reloads and redraws every row from
		// the server's states.
		this.listener.owner.adapter.requestRewards();
		ItemProvider.getInstance().requestItems();
	}
}
