/*
 * Runnable that finds a button view by its id tag under ActionQueue.rootView and makes it
 * invisible.
 */
package com.belnedex.game.settings;

import android.view.View;

final class HideButtonTask implements Runnable {
	@Override
	public final void run() {
		// findViewWithTag compares tags with equals, and buttonId is boxed to Integer, so the
		// view's tag must be an Integer of the same value. Without a match, v is null and
		// setVisibility throws.
		View v = ActionQueue.rootView
				.findViewWithTag(buttonState.buttonId);
		// INVISIBLE keeps the view's layout space, unlike the GONE used in UnlockedButtonTask.
		v.setVisibility(View.INVISIBLE);
	}

	private final ButtonState buttonState;

	HideButtonTask(ButtonState buttonState) {
		this.buttonState = buttonState;
	}

}
