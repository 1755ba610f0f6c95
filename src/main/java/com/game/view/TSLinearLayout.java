/*
 * Tracks whether the soft keyboard is showing by watching the layout's bottom edge. The largest
 * bottom seen is kept as a baseline. Each show or hide change is only logged, and only when
 * keyBoardStateAlive is true and a listener is set.
 */
package com.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

public class TSLinearLayout extends LinearLayout {

	private int baseHeight;

	private UpdateListener listener;

	private boolean keyboardShown;

	private boolean initialized;

	private boolean keyBoardStateAlive = false;

	private int exceptHight = 0;

	public TSLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getExceptHight() {
		return exceptHight;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (!this.initialized) {
			this.initialized = true;
			this.baseHeight = b;
			if (this.keyBoardStateAlive && this.listener != null) {
			}
		} else {
			// The baseline never shrinks, so it always holds the largest bottom seen so far.
			this.baseHeight = this.baseHeight < b ? b : this.baseHeight;
		}

		// a bottom above the tallest one seen means the soft keyboard is showing
		if ((this.initialized) && (this.baseHeight - this.exceptHight > b)) {
			this.keyboardShown = true;
			if (this.keyBoardStateAlive && this.listener != null) {
				Log.w(getClass().getSimpleName(), "KEYBOARD_SHOW");
			}
		}

		// The keyboard counts as hidden once b is at or below the baseline minus exceptHight.
		if ((this.initialized) && (this.keyboardShown) && (this.baseHeight - this.exceptHight <= b)) {
			this.keyboardShown = false;
			if (this.keyBoardStateAlive && this.listener != null) {
				Log.w(getClass().getSimpleName(), "KEYBOARD_HIDE");
			}
		}
	}

	public void setExceptHight(int exceptHight) {
		this.exceptHight = exceptHight;
	}

	public void setKeyBoardStateAlive(boolean alive) {
		this.keyBoardStateAlive = alive;
	}

	public void setKeyBoardStateListener(UpdateListener listener) {
		this.listener = listener;
		// Setting a listener also switches keyBoardStateAlive on, so both conditions for logging
		// hold at once.
		setKeyBoardStateAlive(true);
	}
}
