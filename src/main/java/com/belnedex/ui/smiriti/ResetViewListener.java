/*
 * Event handler that undoes the start-button and slot images set by the pick replies. It uses
 * desaturate level 0 where LevelDataRunnable used 1, and getSlotDrawable(0) where
 * ServerResponseRunnable used 1.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.ui.base.EventListener;
import com.belnedex.utils.BitmapUtils;

final class ResetViewListener implements EventListener {
	final SmiritiDialog screen;

	ResetViewListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override 
	public final void onEvent() {
			// Clearing first is needed because adding hideText1 while it still has a parent throws
			// in Android.
			screen.hideLayout1.removeAllViews();
			screen.buttonBackground = screen.context.getResources().getDrawable(
							screen.defaultSlotBackground);
			screen.startButton.setBackgroundDrawable(BitmapUtils
					.desaturate(
							screen.buttonBackground, 0));
			screen.slotTwo.setImageDrawable(screen.getSlotDrawable(0));
			screen.slotThree.setImageDrawable(screen.getSlotDrawable(0));
			screen.hideLayout1.addView(screen.hideText1);
	}
}
