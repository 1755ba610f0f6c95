package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

class PetAttr3HideListener implements Animation.AnimationListener {
    // 属性变化布局引用
    private final LinearLayout layout;
    final PetAttrPopupTask owner;

    /**
     * Hides the attr5 row, which type 3 shows, once its animation finishes.
     */
    PetAttr3HideListener(PetAttrPopupTask petAttrPopupTask, LinearLayout linearLayout) {
        this.owner = petAttrPopupTask;
        this.layout = linearLayout;
    }

    /**
     * Hidden as GONE, so the row gives up its space in the popup.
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
