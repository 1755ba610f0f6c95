/*
 * When the bubble hint animation ends, hides the view it was given and dismisses the owning
 * BubbleHintPopup's popup; start and repeat events are ignored.
 */
package com.belnedex.ui.bubble;

import android.view.View;
import android.view.animation.Animation;

final class HintAnimationListener implements Animation.AnimationListener {
	private final View view;

	final BubbleHintPopup outer;

	HintAnimationListener(BubbleHintPopup bubbleHintPopup, View v) {
		this.outer = bubbleHintPopup;
		this.view = v;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		view.setVisibility(View.GONE);
		outer.hintPopup.dismiss();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}

}
