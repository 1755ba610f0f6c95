/*
 * Dismisses the boss rank popup's window once its animation finishes, so the window stays on
 * screen until the animation has fully played.
 */
package com.belnedex.ui.activity.boss;

import android.view.animation.Animation;

final class BossPopupAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationEnd(Animation animation) {
		popup.popup.dismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	final BossRankPopup popup;

	BossPopupAnimationListener(BossRankPopup popup) {
		this.popup = popup;
	}

}
