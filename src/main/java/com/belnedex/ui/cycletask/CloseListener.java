/*
 * Click listener for the first close button, doing exactly what CancelListener does: calling
 * clearRewards on its owner.
 */
package com.belnedex.ui.cycletask;

import android.view.View;

final class CloseListener implements android.view.View.OnClickListener {

	final CycleTaskView owner;

	CloseListener(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onClick(View v) {
		this.owner.clearRewards();
	}

}
