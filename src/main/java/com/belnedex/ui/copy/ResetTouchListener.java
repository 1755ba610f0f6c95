/*
 * Any touch on the reward dialog's root view clears SweepController.inProgress and consumes the
 * event by returning true.
 */
package com.belnedex.ui.copy;

import android.view.MotionEvent;
import android.view.View;

final class ResetTouchListener implements View.OnTouchListener {
	
	final  SweepController owner;

	ResetTouchListener(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		this.owner.inProgress = false;
		return true;
	}
}
