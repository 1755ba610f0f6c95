/*
 * Switches the user-centre screen from the login form to the register form, or moves on to the
 * next screen. When the global bind flag is 1 or the activity's nextPage is 4, a click animates
 * the swap and rewires the go-on button to the register listener. In every other case it calls
 * openNextScreen.
 */
package com.app.activity;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.SlideAnimator;

/**
 * Slides the login form out and shows the register form, or opens the next screen.
 */
final class BindClickListener implements View.OnClickListener {
    final UserCentreActivity activity;

    BindClickListener(UserCentreActivity a) { activity = a; }

    @Override
    public final void onClick(View v) {
        LogUtil.info("UserCentreAcitivity Line:107", "BIND的值：" + GameState.bindFlag);
        if (GameState.bindFlag == 1 || activity.nextPage == 4) {
            // The X offset is the layout's left edge plus its width, so the form ends fully off
            // the left side. With left 40 and width 600, it travels to -640.
            TranslateAnimation outAnimation = new TranslateAnimation(
                    0.0F, -(activity.loginLayout.getLeft() + activity.loginLayout.getWidth()),
                    0.0F, 0.0F);
            outAnimation.setDuration(150L);
            outAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            activity.loginLayout.startAnimation(outAnimation);
            activity.loginLayout.setVisibility(View.INVISIBLE);
            SlideAnimator.slideInFromRight(activity.registerLayout, 200L);
            UserCentreActivity.markRegisterShown(activity);
            activity.goOnButton.setOnClickListener(activity.registerListener);
        } else {
            activity.openNextScreen();
        }
    }
}
