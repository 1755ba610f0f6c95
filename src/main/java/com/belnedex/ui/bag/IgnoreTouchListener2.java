/*
 * Touch listener that returns true from onTouch, marking every touch event on its view as handled.
 */
package com.belnedex.ui.bag;

import android.view.MotionEvent;
import android.view.View;

final class IgnoreTouchListener2 implements View.OnTouchListener {
	final BagTipsPanel owner;

	IgnoreTouchListener2(BagTipsPanel bagTipsPanel) {
		owner = bagTipsPanel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
