/*
 * When the hide animation ends, clears the backgrounds of the panel's fight-data texts and
 * plus-or-cut text, then hides them along with the fight-data layout and fight image.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;
import android.view.animation.Animation;

final class BossHideAnimationListener implements Animation.AnimationListener {

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the first six entries of fightDataTexts are touched, so the array must hold at
		// least six.
		for (int i = 0; i < 6; i++) {
			panel.fightDataTexts[i].setBackgroundDrawable(null);
			panel.fightDataTexts[i].setVisibility(View.GONE);
		}
		panel.plusOrCutText.setBackgroundDrawable(null);
		panel.plusOrCutText.setVisibility(View.GONE);
		panel.fightDataLayout.setVisibility(View.GONE);
		panel.fightImage.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationStart(Animation animation) {}

	final RankPanel panel;

	BossHideAnimationListener(RankPanel panel) {
		this.panel = panel;
	}

}
