package com.belnedex.ui.challenge3;

import android.view.View;
import android.view.animation.Animation;

final class EffectAnimationEndListener2 implements Animation.AnimationListener {

	final ChallengeResultRunnable owner;

	EffectAnimationEndListener2(
			ChallengeResultRunnable challengeResultRunnable) {
		this.owner = challengeResultRunnable;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * All three effect views are hidden when the attack effect's animation ends, so any earlier effect is cleared
	 * too.
	 */
	public void onAnimationEnd(Animation animation) {
		this.owner.listener.owner.lifeAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.attackAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.speedAnimation.setVisibility(View.GONE);
	}
}
