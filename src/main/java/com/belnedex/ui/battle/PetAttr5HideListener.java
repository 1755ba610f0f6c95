/*
 * Sets one pet attribute row to GONE when that row's animation ends.
 */
package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

/**
 * PetAttrPopupTask attaches it for type 5, whose row is petcontent_attr4, not attr5.
 */
class PetAttr5HideListener implements Animation.AnimationListener {
    /**
     * The row passed in; it is only hidden here, never removed from its parent.
     */
    private final LinearLayout layout;
    final PetAttrPopupTask owner;
    PetAttr5HideListener(PetAttrPopupTask petAttrPopupTask, LinearLayout linearLayout) {
        this.owner = petAttrPopupTask;
        this.layout = linearLayout;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Hidden as GONE, so the row gives up its space in the popup.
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
