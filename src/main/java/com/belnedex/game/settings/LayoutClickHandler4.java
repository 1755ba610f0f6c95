package com.belnedex.game.settings;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Forwards clicks to a stored RelativeLayout through performClick. The layout's click listener
 * therefore handles taps on this listener's view as well.
 */
final class LayoutClickHandler4 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// The view argument is not used.
		layout.performClick();
	}

	private final RelativeLayout layout;

	final ActionQueue queue;

	LayoutClickHandler4(ActionQueue queue, RelativeLayout relativeLayout) {
	this.queue = queue;
	this.layout = relativeLayout;
}

}
