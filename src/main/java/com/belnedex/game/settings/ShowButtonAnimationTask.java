/*
 * Runnable that finds a button by its id tag under ActionQueue.rootView, shows that button's 89757
 * child and starts its animated background. The button's own visibility is not changed.
 */
package com.belnedex.game.settings;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class ShowButtonAnimationTask implements Runnable {
	@Override
	public final void run() {
		View v = ActionQueue.rootView
				.findViewWithTag(buttonState.buttonId);
		// Both lookups must match, and the 89757 background must be an AnimationDrawable, or a
		// NullPointerException or ClassCastException follows.
		View imageView = v.findViewWithTag(89757);
		imageView.setVisibility(View.VISIBLE);
		((AnimationDrawable) imageView.getBackground()).start();
	}

	private final ButtonState buttonState;

	ShowButtonAnimationTask(ButtonState buttonState) {
		this.buttonState = buttonState;
	}

}
