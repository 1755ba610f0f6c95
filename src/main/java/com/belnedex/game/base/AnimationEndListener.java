/*
 * Animation listener that, when its animation ends, clears the owning GameActivity's fight
 * overlay: six number views lose their backgrounds and are hidden, then the fight image, the
 * plus/cut view and the fight layout are hidden too. Start and repeat events do nothing.
 */
package com.belnedex.game.base;

import android.view.View;
import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final GameActivity activity;

    AnimationEndListener(GameActivity self) {
        activity = self;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Assumes fightNumberViews holds at least six views; clearing the background also drops
        // the drawable reference.
        for (int i = 0; i < 6; i++) {
            activity.fightNumberViews[i].setBackgroundDrawable(null);
            activity.fightNumberViews[i].setVisibility(View.GONE);
        }

        activity.fightImage.setVisibility(View.GONE);
        activity.plusCutView.setBackgroundDrawable(null);
        activity.plusCutView.setVisibility(View.GONE);
        activity.fightLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
