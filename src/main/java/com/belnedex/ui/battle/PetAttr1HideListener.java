package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

// ============================================================
// 动画隐藏监听器 - 属性变化布局动画结束后隐藏
// ============================================================
class PetAttr1HideListener implements Animation.AnimationListener {
    // 属性变化布局引用
    private final LinearLayout layout;
    // 所属PetAttrPopupTask引用
    final PetAttrPopupTask owner;

    /**
     * Hides the attr1 row once its animation finishes; each of the other rows has its own
     * listener.
     */
    PetAttr1HideListener(PetAttrPopupTask petAttrPopupTask, LinearLayout linearLayout) {
        this.owner = petAttrPopupTask;
        this.layout = linearLayout;
    }

    /**
     * Hidden as GONE, so the row also gives up its space in the popup.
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
