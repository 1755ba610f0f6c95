/*
 * Returns true for every touch on the view it is set on, so each event counts as handled and the
 * view's own touch handling never runs.
 */
package com.belnedex.ui.guide;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	
	ConsumeTouchListener (NoticeManager m) {
		owner = m;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event) {
		return true;
	}

	final NoticeManager owner;
	
}
