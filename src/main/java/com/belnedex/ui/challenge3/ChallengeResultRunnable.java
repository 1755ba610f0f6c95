/*
 * Shows the outcome of a boost on the fog screen. It sets the loss count, then shows the life,
 * attack or speed effect chosen by propertyType, labels it with battleCount as a percentage and
 * slides it up. The matching end listener hides the effects when the slide finishes. The team is
 * requested again at the end.
 */
package com.belnedex.ui.challenge3;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.net.req.challenge.BattleStats;

final class ChallengeResultRunnable implements Runnable {

	final ChallengeResponseListener listener;
	private final BattleStats result;

	ChallengeResultRunnable(ChallengeResponseListener listener,
			BattleStats result) {
		this.listener = listener;
		this.result = result;
	}

	public void run() {
		// A new 1.5-second animation moving 50 up on the y axis is built on each run, so the end
		// listener set below belongs to this run only.
		this.listener.owner.slideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F,
				-50.0F);
		this.listener.owner.slideAnimation.setDuration(1500L);
		this.listener.owner.showStory.setText(new StringBuilder(String
				.valueOf(this.result.lossCount)).toString());
		// For any other propertyType no effect is shown, but the loss count is still set and the
		// team still requested.
		switch (this.listener.owner.propertyType) {
		case 1:
			this.listener.owner.lifeAnimation.setVisibility(View.VISIBLE);
			this.listener.owner.slideAnimation
					.setAnimationListener(new EffectAnimationEndListener(this));
			this.listener.owner.lifeAnimation
					.setAnimation(this.listener.owner.slideAnimation);
			this.listener.owner.lifeText.setText("+" + this.result.battleCount
					+ "%");
			break;
		case 2:
			this.listener.owner.attackAnimation.setVisibility(View.VISIBLE);
			this.listener.owner.slideAnimation
					.setAnimationListener(new EffectAnimationEndListener2(this));
			this.listener.owner.attackAnimation
					.setAnimation(this.listener.owner.slideAnimation);
			this.listener.owner.attackText.setText("+" + this.result.battleCount
					+ "%");
			break;
		case 3:
			this.listener.owner.speedAnimation.setVisibility(View.VISIBLE);
			this.listener.owner.slideAnimation
					.setAnimationListener(new EffectAnimationEndListener3(this));
			this.listener.owner.speedAnimation
					.setAnimation(this.listener.owner.slideAnimation);
			this.listener.owner.speedText.setText("+" + this.result.battleCount
					+ "%");
		}
		TeamProvider.getInstance().requestTeam();
	}
}
