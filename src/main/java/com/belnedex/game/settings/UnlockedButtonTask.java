/*
 * Runnable that hides a button, found by its id tag under ActionQueue.rootView, unless GameState
 * reports a pending reward for it. With a reward pending, the button is shown with its background
 * animation stopped. The main menu's widgets are also shown if the menu is not expanded.
 */
package com.belnedex.game.settings;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.utils.LogUtil;

final class UnlockedButtonTask implements Runnable {
	@Override
	public final void run() {
		View v = ActionQueue.rootView
				.findViewWithTag(buttonState.buttonId);
		// GONE first, so without a pending reward the button stays removed from layout;
		// HideButtonTask instead uses INVISIBLE, which keeps the space.
		v.setVisibility(View.GONE);
		if (GameState.hasPendingReward(buttonState.buttonId)) {
			v.setVisibility(View.VISIBLE);
			Drawable drawable = v.getBackground();
			if (drawable instanceof AnimationDrawable) {
				AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
				LogUtil.error("StoneLog",
						"0getNumberOfFrames" + animationDrawable.getNumberOfFrames());
				// The frame count is logged at error level under "StoneLog" before stopping; a
				// non-animated background is left alone.
				animationDrawable.stop();
			}
			// Widgets are shown only when menuExpanded is false, so an expanded menu is left
			// unchanged.
			if (!MainMenuView.getInstance().menuExpanded) {
				MainMenuView.getInstance().showAllWidgets();
			}
		}
	}

	private final ButtonState buttonState;

	UnlockedButtonTask(ButtonState buttonState) {
		this.buttonState = buttonState;
	}

}
