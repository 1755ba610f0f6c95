/*
 * Ends the speed effect that ChallengeResultRunnable starts for propertyType 3. It is attached to
 * that run's slide animation and ignores start and repeat events. When the slide ends, it sets the
 * life, attack and speed effect views to GONE.
 */
package com.belnedex.ui.challenge3;

import android.view.View;
import android.view.animation.Animation;

final class EffectAnimationEndListener3 implements Animation.AnimationListener {

	final ChallengeResultRunnable owner;

	EffectAnimationEndListener3(
			ChallengeResultRunnable owner) {
		this.owner = owner;
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	/**
	 * Hides every effect view when the speed effect's animation ends, whichever boost showed last.
	 */
	public void onAnimationEnd(Animation animation) {
		this.owner.listener.owner.lifeAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.attackAnimation.setVisibility(View.GONE);
		this.owner.listener.owner.speedAnimation.setVisibility(View.GONE);
	}
}
