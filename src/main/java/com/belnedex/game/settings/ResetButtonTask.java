/*
 * Runnable that returns a button, found by its id tag under ActionQueue.rootView, to a still
 * state. It makes the button visible and stops its background animation if it has one. It also
 * hides the button's 89757 child.
 */
package com.belnedex.game.settings;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnedex.utils.LogUtil;

final class ResetButtonTask implements Runnable {
	@Override
	public final void run() {
		View v = ActionQueue.rootView
				.findViewWithTag(buttonState.buttonId);
		v.setVisibility(View.VISIBLE);
		Drawable drawable = v.getBackground();
		// A background that is not an AnimationDrawable is left as is; otherwise the frame count
		// is logged at error level under "StoneLog" before stopping.
		if (v.getBackground() instanceof AnimationDrawable) {
			AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
			LogUtil.error("StoneLog",
					"1getNumberOfFrames" + animationDrawable.getNumberOfFrames());
			animationDrawable.stop();
		}
		// The 89757 child must exist inside the button view, or setVisibility throws.
		View imageView = v.findViewWithTag(89757);
		imageView.setVisibility(View.INVISIBLE);
	}

	private final ButtonState buttonState;

	ResetButtonTask(ButtonState buttonState) {
		this.buttonState = buttonState;
	}

}
