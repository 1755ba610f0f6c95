/*
 * Click listener for the second close button; it calls clearRewards, which also hides the cycle
 * task panel.
 */
package com.belnedex.ui.cycletask;

import android.view.View;

final class CancelListener implements android.view.View.OnClickListener {

	final CycleTaskView owner;
	
	CancelListener(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onClick(View v) {
		this.owner.clearRewards();
	}
}
