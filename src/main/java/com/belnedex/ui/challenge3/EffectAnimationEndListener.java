package com.belnedex.ui.challenge3;

import android.view.View;
import android.view.animation.Animation;

final class EffectAnimationEndListener implements Animation.AnimationListener {

	final ChallengeResultRunnable owner;

	EffectAnimationEndListener(
			ChallengeResultRunnable owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Hides all three effect views, not just the life effect, so an effect still showing from an earlier boost
	 * is also cleared.
	 */
	public void onAnimationEnd(Animation animation) {
		this.owner.listener.owner.lifeAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.attackAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.speedAnimation.setVisibility(View.GONE);
	}
}
