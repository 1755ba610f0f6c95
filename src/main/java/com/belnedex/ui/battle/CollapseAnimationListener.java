package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

final class CollapseAnimationListener
    implements android.view.animation.Animation.AnimationListener
{
    private final LinearLayout layout;
    final PetAttrPopupTask owner;

    CollapseAnimationListener(PetAttrPopupTask petattrpopuptasks, LinearLayout linearlayout)
    {
        super();
        owner = petattrpopuptasks;
        layout = linearlayout;
    }

    /**
     * Hides the layout only once the collapse animation has ended, then notifies the popup and
     * resets attrStartDelay to 0.
     */
    public final void onAnimationEnd(Animation animation)
    {
        layout.setVisibility(View.GONE);
        owner.owner.popup.dismiss();
        owner.owner.attrStartDelay = 0;
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
