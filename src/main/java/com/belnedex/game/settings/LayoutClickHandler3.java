package com.belnedex.game.settings;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Forwards each click on the view it is attached to onto a stored RelativeLayout. The layout's own
 * click listener then runs through performClick, so the handling lives in one place.
 */
final class LayoutClickHandler3 implements View.OnClickListener {

	LayoutClickHandler3(ActionQueue queue,RelativeLayout layout) {
	this.queue = queue;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		// Ignores the passed view; the stored layout's listener decides what happens.
		layout.performClick();
	}

	private final RelativeLayout layout;
	final ActionQueue queue;

}
