package com.belnedex.ui.bag;

import android.view.MotionEvent;
import android.view.View;

final class KeypadIgnoreTouchListener implements View.OnTouchListener {
	final BagTipsPanel owner;

	KeypadIgnoreTouchListener(BagTipsPanel bagTipsPanel) {
		owner = bagTipsPanel;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Consumes every touch event, so nothing underneath receives it.
		return true;
	}
}
