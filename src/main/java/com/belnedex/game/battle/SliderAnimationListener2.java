/*
 * Holds the slider layout given at construction but reacts to no animation event, since all three
 * callbacks have empty bodies.
 */
package com.belnedex.game.battle;

import android.view.animation.Animation;

final class SliderAnimationListener2 implements Animation.AnimationListener {
	final SliderRelativeLayout layout;
	SliderAnimationListener2(SliderRelativeLayout layout){
		this.layout=layout;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
