package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * Hides the gift row it was built with once that row's animation finishes.
 */
class AwardGiftHideListener implements Animation.AnimationListener {
    private final LinearLayout layout;

    final AwardDiffPopupTask owner;
    AwardGiftHideListener(AwardDiffPopupTask task, LinearLayout linearLayout) {
        this.owner = task;
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hidden as GONE, so the row stops taking space in the content layout.
        layout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // 空实现
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 空实现
    }
}
