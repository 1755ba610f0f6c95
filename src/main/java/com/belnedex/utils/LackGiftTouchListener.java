/*
 * Returns true for every touch on the lack-gift popup's root view.
 */
package com.belnedex.utils;

import android.view.MotionEvent;
import android.view.View;

final class LackGiftTouchListener implements View.OnTouchListener {

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		return true;
	}
}
