/*
 * Second link of the logo chain: when the fade-in started by LogoAnimationListener ends, it calls
 * scheduleDelayedStart on that listener's MainActivity; repeat and start events are ignored.
 */
package com.app.activity;

import android.view.animation.Animation;

final class LogoFadeOutListener implements Animation.AnimationListener {
	public final void onAnimationEnd(Animation animation) {
		listener.activity.scheduleDelayedStart();
	}
	public final void onAnimationRepeat(Animation animation) {
	}
	public final void onAnimationStart(Animation animation) {
	}
	LogoFadeOutListener(LogoAnimationListener listener) {
		super();
		this.listener = listener;
	}
	final LogoAnimationListener listener;
}
