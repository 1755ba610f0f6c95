/*
 * When its animation ends, changes the slider's look: it hides the animated centre icon, shows
 * qte_bg.png as the background, swaps message for message2 and sets enabled. Start and repeat
 * events are ignored.
 */
package com.belnedex.game.battle;

import android.view.View;
import android.view.animation.Animation;

import com.belnedex.utils.BitmapUtil;

final class SliderAnimationListener implements Animation.AnimationListener {
    SliderAnimationListener(SliderRelativeLayout sliderrelativelayout) {
        layout = sliderrelativelayout;
    }

    public final void onAnimationEnd(Animation animation) {
        layout.centerIconAnim.setVisibility(View.GONE);
        layout.background.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("qte_bg.png"));
        layout.background.setVisibility(View.VISIBLE);
        layout.message.setVisibility(View.GONE);
        layout.message2.setVisibility(View.VISIBLE);
        layout.enabled = true;
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }

    final SliderRelativeLayout layout;
}
