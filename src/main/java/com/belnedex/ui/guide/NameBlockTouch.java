/*
 * Consumes every touch on the view it is set on by returning true, so nothing behind that view
 * receives it.
 */
package com.belnedex.ui.guide;

import android.view.MotionEvent;
import android.view.View;

/**
 * 消息触屏事件监听器
 */
final class NameBlockTouch implements View.OnTouchListener {
	final NoticeManager	owner;

	NameBlockTouch(NoticeManager owner) {
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
