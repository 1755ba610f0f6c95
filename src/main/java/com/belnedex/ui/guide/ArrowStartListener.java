/*
 * Starts a ModulePopup's animations the first time its view tree is about to draw. The frame
 * animation behind animationLayout begins, and the arrow animation is loaded once and played on
 * arrowView.
 */
package com.belnedex.ui.guide;

import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

import com.belnedex.uc.R;

final class ArrowStartListener implements ViewTreeObserver.OnPreDrawListener {
	
	ArrowStartListener (ModulePopup p) {
		owner = p;
	}

	@Override
	public final boolean onPreDraw () {
		final AnimationDrawable animation = (AnimationDrawable)owner.animationLayout.getBackground();
		animation.start();
		if (owner.arrowAnim == null) {
			owner.arrowAnim = AnimationUtils.loadAnimation(owner.context, R.anim.arrowanm_down);
		}
		// anim play
		owner.arrowView.startAnimation(owner.arrowAnim);
		// Unregistering here makes the start run only on the first pre-draw, and returning true
		// lets that frame draw.
		owner.root.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}

	final ModulePopup owner;
	
}
