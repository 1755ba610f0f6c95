/*
 * Handles a click on the first order row: it selects index 0, shows that order's details, and
 * highlights only this row while the other rows get the plain background.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.uc.R;

final class SelectFirstOrderListener implements View.OnClickListener {
	final RewardThatScreen owner;

	SelectFirstOrderListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.selectedIndex = 0;
		// showDetail draws nothing while the chapter has no item 0, but the highlight still moves.
		owner.showDetail(0);

		for (int i = 0; i < owner.orderLayouts.length; i++) {
			if (i == owner.selectedIndex) {
				owner.orderLayouts[i]
						.setBackgroundResource(R.drawable.reward_that_rolebgp);
			} else {
				owner.orderLayouts[i]
						.setBackgroundResource(R.drawable.reward_that_rolebg);
			}
		}
	}

}
