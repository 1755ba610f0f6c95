/*
 * Returns true for every touch, so the view it is set on consumes all touch events.
 */
package com.belnedex.utils;

import android.view.MotionEvent;
import android.view.View;

final class HostTouchListener implements View.OnTouchListener {
	final ChatTextHelper host;

	HostTouchListener(ChatTextHelper helper) {
		host = helper;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
