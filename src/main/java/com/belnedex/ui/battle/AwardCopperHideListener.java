package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

// ============================================================
// 动画隐藏监听器 - 奖励布局动画结束后隐藏
// ============================================================
class AwardCopperHideListener implements Animation.AnimationListener {
    // 奖励布局引用
    private final LinearLayout layout;
    // 所属AwardDiffPopupTask引用
    final AwardDiffPopupTask owner;

    /**
     * Hides the copper row it was built with once that row's animation finishes.
     */
    AwardCopperHideListener(AwardDiffPopupTask task, LinearLayout linearLayout) {
        this.owner = task;
        this.layout = linearLayout;
    }

    /**
     * Hidden as GONE, so the finished row also gives up its space in the content layout.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // 动画结束后隐藏布局
        layout.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 空实现
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // 空实现
    }
}
