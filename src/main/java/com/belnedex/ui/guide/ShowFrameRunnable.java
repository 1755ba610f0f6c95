/*
 * Shows a PopupHelper's tip popup centered on the main view, with its container displaying the
 * frame at selectedIndex; StepClickListener advances the frames from there.
 */
package com.belnedex.ui.guide;

import android.view.Gravity;

import com.belnedex.game.base.GameActivity;

public final class ShowFrameRunnable implements Runnable {
	
	public ShowFrameRunnable (PopupHelper h) {
		owner = h;
	}

	@Override
	public final void run () {
		owner.container.setBackgroundResource(owner.icons[owner.selectedIndex]);
		owner.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}

	final PopupHelper owner;
	
}
