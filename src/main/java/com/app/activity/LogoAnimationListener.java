/*
 * First link of the logo animation chain on MainActivity. When the first animation ends, it shows
 * the logoviewenglisth view and fades it in from fully transparent to opaque. It attaches a
 * LogoFadeOutListener, which schedules the activity's delayed start once that fade ends.
 */
package com.app.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.belnedex.uc.R;

final class LogoAnimationListener implements Animation.AnimationListener {
	public final void onAnimationEnd(Animation animation) {
		// The view is made visible before its fade starts so the animation can be seen.
		activity.findViewById(R.id.logoviewenglisth).setVisibility(View.VISIBLE);
		View view = activity.findViewById(R.id.logoviewenglisth);
		com.app.activity.LogoFadeOutListener listener = new LogoFadeOutListener(this);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1f);
		// time starts at 0, so the below-one check always replaces it with 200 ms.
		long time = 0;
		if (time < 1)
			time = 200;
		alphaAnimation.setDuration(time);
		alphaAnimation.setAnimationListener(listener);
		view.startAnimation(alphaAnimation);
	}
	public final void onAnimationRepeat(Animation animation) {
	}
	public final void onAnimationStart(Animation animation) {
	}
	LogoAnimationListener(MainActivity activity) {
		super();
		this.activity = activity;
	}
	final MainActivity activity;
}
